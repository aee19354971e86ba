/*
 * Stand-in support code (not part of the app): a tiny XML element tree used by the XMPP stand-in
 * (XmppStandIn) to read stanzas with the xpp3 pull parser and to write stanzas back as text.
 */
package ch.beekeeper.stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds one XML element as a mutable tree: read builds it from an XmlPullParser standing on a
 * start tag, attr/add/text chain as builders, and toXml writes it back with single-quoted
 * attributes, declaring xmlns only where it differs from the parent's.
 */
final class Xml {
    final String name;
    final String ns;
    final Map<String, String> attrs = new LinkedHashMap<>();
    final List<Xml> children = new ArrayList<>();
    String text = "";

    Xml(String name, String ns) {
        this.name = name;
        this.ns = ns;
    }

    static Xml el(String name, String ns) {
        return new Xml(name, ns);
    }

    Xml attr(String key, Object value) {
        // A null value leaves any existing attribute as it was rather than removing it.
        if (value != null) attrs.put(key, String.valueOf(value));
        return this;
    }

    String attr(String key) {
        return attrs.get(key);
    }

    Xml add(Xml child) {
        if (child != null) children.add(child);
        return this;
    }

    Xml text(String t) {
        text = t == null ? "" : t;
        return this;
    }

    /** Adds a child with only text, e.g. {@code <body>hi</body>}; the namespace is inherited. */
    Xml addText(String childName, String value) {
        return add(new Xml(childName, null).text(value));
    }

    Xml child(String childName, String childNs) {
        for (Xml c : children) {
            if (c.name.equals(childName) && (childNs == null || childNs.equals(c.ns))) return c;
        }
        return null;
    }

    List<Xml> all(String childName, String childNs) {
        List<Xml> out = new ArrayList<>();
        for (Xml c : children) {
            if (c.name.equals(childName) && (childNs == null || childNs.equals(c.ns))) out.add(c);
        }
        return out;
    }

    String childText(String childName, String childNs) {
        Xml c = child(childName, childNs);
        return c == null ? null : c.text;
    }

    /** Reads the element the parser stands on (START_TAG) up to its END_TAG. */
    static Xml read(XmlPullParser p) throws Exception {
        Xml e = new Xml(p.getName(), p.getNamespace());
        for (int i = 0; i < p.getAttributeCount(); i++) {
            String prefix = p.getAttributePrefix(i);
            String an = p.getAttributeName(i);
            e.attrs.put(prefix == null || prefix.isEmpty() ? an : prefix + ":" + an, p.getAttributeValue(i));
        }
        StringBuilder sb = new StringBuilder();
        while (true) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) {
                e.children.add(read(p));
            } else if (ev == XmlPullParser.TEXT) {
                sb.append(p.getText());
            } else if (ev == XmlPullParser.END_TAG) {
                break;
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new java.io.EOFException("stream ended inside <" + e.name + ">");
            }
        }
        e.text = sb.toString();
        return e;
    }

    String toXml() {
        StringBuilder sb = new StringBuilder();
        write(sb, null);
        return sb.toString();
    }

    private void write(StringBuilder sb, String parentNs) {
        sb.append('<').append(name);
        if (ns != null && !ns.equals(parentNs)) sb.append(" xmlns='").append(esc(ns)).append('\'');
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            sb.append(' ').append(a.getKey()).append("='").append(esc(a.getValue())).append('\'');
        }
        if (children.isEmpty() && text.isEmpty()) {
            sb.append("/>");
            return;
        }
        sb.append('>');
        String myNs = ns != null ? ns : parentNs;
        // The element's text is written before all children, so text split around child elements
        // comes back joined.
        sb.append(esc(text));
        for (Xml c : children) c.write(sb, myNs);
        sb.append("</").append(name).append('>');
    }

    Xml copy() {
        Xml c = new Xml(name, ns);
        c.attrs.putAll(attrs);
        c.text = text;
        for (Xml ch : children) c.children.add(ch.copy());
        return c;
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '\'': sb.append("&apos;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
