package ch.beekeeper.sdk.ui.services.upload

import java.io.StringReader

import javax.xml.parsers.SAXParserFactory

import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler

object S3ResponseParser {

    /**
     * Returns the text of the last key element, matched case-insensitively, or an empty string if
     * there is none. Malformed XML throws from parse.
     */
    fun getKeyFromResponse(xmlResponse: String): String {
        val inputSource = InputSource()
        inputSource.encoding = "UTF-8"
        inputSource.characterStream = StringReader(xmlResponse)

        val spf = SAXParserFactory.newInstance()
        val sp = spf.newSAXParser()
        val xr = sp.xmlReader

        // External entities are resolved to empty content instead of being fetched
        xr.setEntityResolver { _, _ -> InputSource(StringReader("")) }

        val handler = S3ResponseHandler()
        xr.contentHandler = handler
        xr.parse(inputSource)

        return handler.key
    }

    private class S3ResponseHandler : DefaultHandler() {
        private var tempValue: String? = null

        var key = ""
            private set

        /**
         * Resetting here makes an empty key element yield "" rather than leftover text.
         */
        override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
            if (qName.equals(KEY_ELEMENT, ignoreCase = true)) {
                tempValue = ""
            }
        }

        /**
         * Each call adds to the buffer, as text may arrive in several chunks. Only the value held
         * when a closing key tag arrives is kept.
         */
        override fun characters(ch: CharArray, start: Int, length: Int) {
            tempValue = tempValue.orEmpty() + String(ch, start, length)
        }

        override fun endElement(uri: String, localName: String, qName: String) {
            if (qName.equals(KEY_ELEMENT, ignoreCase = true)) {
                key = tempValue.orEmpty()
            }
        }

        companion object {
            private const val KEY_ELEMENT = "key"
        }

    }
}
