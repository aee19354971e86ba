// Stand-in for uploadservice-okhttp's body writer (net.gotev.uploadservice.okhttp), which no registry serves:
// uploadservice 3.3's BodyWriter writing into an OkHttp request body's sink.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.http.BodyWriter
import okio.BufferedSink
import java.io.IOException

class OkHttpBodyWriter(private val sink: BufferedSink) : BodyWriter() {

    @Throws(IOException::class)
    override fun write(bytes: ByteArray) {
        sink.write(bytes)
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, lengthToWriteFromStart: Int) {
        sink.write(bytes, 0, lengthToWriteFromStart)
    }

    @Throws(IOException::class)
    override fun flush() {
        sink.flush()
    }
}
