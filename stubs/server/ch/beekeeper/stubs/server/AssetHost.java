/*
 * Stand-in (not part of the app): the host of the onboarding videos (https://assets.example/mobile-onboarding/
 * MOV_V2_DE.mp4, _EN, _ES, as OnboardingUtils names them), an outside server reached over https through the
 * stand-ins' tunnel (TlsFront). Each video is a short MP4 made here at start: one H.264 frame of 16x16 pixels
 * (a single uncompressed I_PCM macroblock) in a colour of its own, shown for two seconds. GET and HEAD, with
 * single byte ranges (206) as players ask for them.
 */
package ch.beekeeper.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AssetHost {
    static final String HOST = "assets.example";
    private static final String PREFIX = "/mobile-onboarding/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final int SIZE = 16, TIMESCALE = 1000, DURATION = 2000;

    /** File name to MP4; the colours (Y, Cb, Cr) are red, blue and green. */
    private final Map<String, byte[]> videos = Map.of(
        "MOV_V2_DE.mp4", video(81, 90, 240),
        "MOV_V2_EN.mp4", video(41, 240, 110),
        "MOV_V2_ES.mp4", video(145, 54, 34));

    HttpFront.Res handle(HttpFront.Req req) {
        byte[] file = req.path.startsWith(PREFIX) ? videos.get(req.path.substring(PREFIX.length())) : null;
        if (file == null) return null;
        if (!"GET".equals(req.method) && !"HEAD".equals(req.method)) return HttpFront.Res.error(405, "Method not allowed");
        HttpFront.Res res = new HttpFront.Res().header("Accept-Ranges", "bytes");
        res.contentType = "video/mp4";
        res.body = file;
        Matcher range = RANGE.matcher(req.header("range") == null ? "" : req.header("range"));
        if (!range.matches() || range.group(1).isEmpty() && range.group(2).isEmpty()) return res;
        int last = file.length - 1;
        int from = range.group(1).isEmpty() ? Math.max(0, file.length - Integer.parseInt(range.group(2))) : Integer.parseInt(range.group(1));
        int to = range.group(1).isEmpty() || range.group(2).isEmpty() ? last : Math.min(last, Integer.parseInt(range.group(2)));
        if (from > to) return HttpFront.Res.empty(416).header("Content-Range", "bytes */" + file.length);
        res.status = 206;
        res.body = Arrays.copyOfRange(file, from, to + 1);
        return res.header("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
    }

    /** An MP4 (ftyp, moov, mdat) with one H.264 Baseline track of one frame filled with the colour. */
    static byte[] video(int y, int cb, int cr) {
        // Sequence parameters: profile 66, level 1.0, ids 0, frame_num in 4 bits, POC type 2, one reference
        // frame, 1x1 macroblocks, frames only, no cropping, no VUI.
        byte[] sps = nal(0x67, new Bits().u(8, 66).u(8, 0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(0).ue(0)
            .u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing());
        // Picture parameters: CAVLC, one slice group, no weighting, QP offsets 0 (se(0) is written as ue(0)).
        byte[] pps = nal(0x68, new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
            .ue(0).ue(0).ue(0).u(1, 0).u(1, 0).u(1, 0).trailing());
        // IDR slice: first macroblock 0, slice type I, frame_num 0, idr_pic_id 0, marking flags, QP delta 0,
        // then the macroblock as I_PCM: byte-aligned raw samples, 256 luma and 64 of each chroma plane.
        Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0).ue(25).align();
        for (int i = 0; i < SIZE * SIZE; i++) slice.u(8, y);
        for (int i = 0; i < SIZE * SIZE / 4; i++) slice.u(8, cb);
        for (int i = 0; i < SIZE * SIZE / 4; i++) slice.u(8, cr);
        byte[] idr = nal(0x65, slice.trailing());
        byte[] sample = ByteBuffer.allocate(4 + idr.length).putInt(idr.length).put(idr).array();

        byte[] ftyp = box("ftyp", "isom", 0x200, "isom", "iso2", "avc1", "mp41");
        int mdatStart = ftyp.length + moov(sps, pps, sample.length, 0).length;
        byte[] moov = moov(sps, pps, sample.length, mdatStart + 8);
        byte[] mdat = box("mdat", sample);
        return ByteBuffer.allocate(mdatStart + mdat.length).put(ftyp).put(moov).put(mdat).array();
    }

    private static byte[] moov(byte[] sps, byte[] pps, int sampleSize, int sampleOffset) {
        ByteBuffer matrix = ByteBuffer.allocate(36).putInt(0x10000).putInt(16, 0x10000).putInt(32, 0x40000000);
        short zero = 0;
        return box("moov",
            box("mvhd", 0, 0, 0, TIMESCALE, DURATION, 0x10000, (short) 0x100, zero, 0, 0, matrix.array(), new byte[24], 2),
            box("trak",
                box("tkhd", 3, 0, 0, 1, 0, DURATION, 0, 0, zero, zero, zero, zero, matrix.array(), SIZE << 16, SIZE << 16),
                box("mdia",
                    box("mdhd", 0, 0, 0, TIMESCALE, DURATION, (short) 0x55C4, zero),
                    box("hdlr", 0, 0, "vide", 0, 0, 0, "Video\0"),
                    box("minf",
                        box("vmhd", 1, zero, zero, zero, zero),
                        box("dinf", box("dref", 0, 1, box("url ", 1))),
                        box("stbl",
                            box("stsd", 0, 1, box("avc1", new byte[6], (short) 1, zero, zero, new byte[12],
                                (short) SIZE, (short) SIZE, 0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1,
                                box("avcC", (byte) 1, (byte) 66, (byte) 0, (byte) 10, (byte) 0xFF, (byte) 0xE1,
                                    (short) sps.length, sps, (byte) 1, (short) pps.length, pps))),
                            box("stts", 0, 1, 1, DURATION),
                            box("stsc", 0, 1, 1, 1, 1),
                            box("stsz", 0, 0, 1, sampleSize),
                            box("stco", 0, 1, sampleOffset))))));
    }

    /** An ISO media box: its size, its type, then the fields (int 32 bits, short 16, byte 8, text, bytes). */
    private static byte[] box(String type, Object... fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(0);
            out.writeBytes(type);
            for (Object field : fields) {
                if (field instanceof Integer) out.writeInt((Integer) field);
                else if (field instanceof Short) out.writeShort((Short) field);
                else if (field instanceof Byte) out.writeByte((Byte) field);
                else if (field instanceof String) out.writeBytes((String) field);
                else out.write((byte[]) field);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] box = bytes.toByteArray();
        ByteBuffer.wrap(box).putInt(box.length);
        return box;
    }

    /** A NAL unit: its header byte, then the payload with emulation prevention bytes. */
    private static byte[] nal(int header, Bits payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : payload.out.toByteArray()) {
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** H.264 bit writer: fixed-width fields and unsigned Exp-Golomb codes. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int width, int value) {
            for (int i = width - 1; i >= 0; i--) bit((value >> i) & 1);
            return this;
        }

        Bits ue(int value) {
            int width = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(width - 1, 0).u(width, value + 1);
        }

        Bits align() {
            while (count != 0) bit(0);
            return this;
        }

        Bits trailing() {
            return bit(1).align();
        }

        private Bits bit(int b) {
            current = current << 1 | b;
            if (++count == 8) {
                out.write(current);
                current = 0;
                count = 0;
            }
            return this;
        }
    }
}
