/*
 * Static helpers for XML files and file digests: parseXml reads a file into a DOM Document,
 * removeWhitespace strips blank text nodes from a tree in place, writeXml serialises a Document to
 * a file with two output properties, and fileDigest hashes a file and renders it with toHex.
 * logTag and digestAlgorithm are set once in the static block before any method runs. Failures are
 * logged or swallowed: parseXml returns null, fileDigest returns an empty string and writeXml logs
 * transform errors.
 */
package app.support;

import android.util.Log;

import java.io.FileInputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {

    /**
     * fileDigest passes this name to MessageDigest.getInstance, so an unknown name makes every
     * digest come out empty.
     */
    public static String digestAlgorithm = "";
    public static String logTag = "";
    
    static {
    	String previousTag = logTag;
        logTag = IntegrityChecker.decodeTextTable("", (short)(RandomSource2.nextSeed() ^ 0xfffff06c));
        String previousAlgorithm = digestAlgorithm;
        digestAlgorithm = ZipCrcChecker.decodeAddShift("", (short)(RandomSource.nextSeed() ^ 0x1a10), (short)(RandomSource.nextSeed() ^ 0x6289));
    }

    /**
     * Returns null when file is null, missing or unparsable, with parse errors logged; the stream
     * is closed in finally, and a close failure is logged with msgPrefix, which is why it is built
     * before the file check.
     */
    public static org.w3c.dom.Document parseXml(java.io.File file) {
        short prefixKey = (short)(SeededRandom.nextInt() ^ 0xffffda28);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = DecodeTable.KEYS;
            // By precedence the shift is table[i] ^ (prefixKey + i).
            prefixChars[prefixLength] = mapper.fromIndex(index - (table[prefixLength % table.length] ^ prefixKey + prefixLength));
            prefixLength++;
        }
        String msgPrefix = new String(prefixChars, 0, prefixLength);
        org.w3c.dom.Document document = null;
        if (file != null && file.exists()) {
            // A new factory with default settings is made on each call, so parsing is not
            // namespace aware.
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            FileInputStream input = null;
            try {
                input = new FileInputStream(file);
                javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
                document = builder.parse(input);
            } catch(java.lang.Exception e) {
                Log.e(logTag, ReflectionHelper.decodeWithOffsets("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffbed3), (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffdf75)) + e.getMessage());
            } finally {
                try {
                    if (input != null) input.close();
                } catch(java.io.IOException e) {
                    Log.e(logTag, msgPrefix + e.getMessage());
                }
            }
        }
        return document;
    }

    /**
     * An identity Transformer copies the DOM tree unchanged into the file; only
     * TransformerException is caught and logged.
     */
    public static void writeXml(org.w3c.dom.Document document, java.io.File file) {
        try {	
        	javax.xml.transform.Source xmlSource = new javax.xml.transform.dom.DOMSource(document);
        	javax.xml.transform.stream.StreamResult outputTarget = new javax.xml.transform.stream.StreamResult(file);
        	javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory.newInstance();
        	javax.xml.transform.Transformer transformer = transformerFactory.newTransformer();
        	transformer.setOutputProperty(IntegrityChecker.decodeText("", (short)(SeededRandom.nextInt() ^ 0xffff8595)), 
        			IntegrityChecker.decodeTextReverse("", (short)(SeededRandom.nextInt() ^ 0xffffabfd)));
        	short nameKey = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9f9d);
        	int[] nameChars = new int["".length()];
        	CodePointReader nameReader = new CodePointReader("");
        	int nameLength = 0;
        	while (nameReader.hasNext()) {
        		int codePoint = nameReader.next();
        		GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        		// Property name shift is three times nameKey plus the position; the value below
        		// uses valueKey plus the position.
        		nameChars[nameLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (nameKey + nameKey + nameKey + nameLength));
        		nameLength++;
        	}
        	String propertyName = new String(nameChars, 0, nameLength);
        	short valueKey = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffa1ec);
        	int[] valueChars = new int["".length()];
        	CodePointReader valueReader = new CodePointReader("");
        	int valueLength = 0;
        	while (valueReader.hasNext()) {
        		int codePoint = valueReader.next();
        		GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        		valueChars[valueLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (valueKey + valueLength));
        		valueLength++;
        	}
        	String propertyValue = new String(valueChars, 0, valueLength);
        	transformer.setOutputProperty(propertyName, propertyValue);
        	transformer.transform(xmlSource, outputTarget);
        } catch (javax.xml.transform.TransformerException te) {
        	Log.e(logTag, CryptoUtil.decodeStringShifted("", (short)(RandomSource2.nextSeed() ^ 0xffff8357)) + te.getMessage());
        }
    }

    /**
     * Walks the tree depth first and removes each text node whose content trims to empty; the live
     * NodeList shrinks at once, and getLength is re-read each pass.
     */
    public static void removeWhitespace(Node node) {
        NodeList children = node.getChildNodes();
        for (int i=0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.TEXT_NODE && child.getTextContent().trim().length() == 0) {
                child.getParentNode().removeChild(child);
                // the next sibling has moved into this index
                i--;
            }    
            // Also runs on a just-removed text node, which has no children, so it returns at once;
            // e.g. children [blank text, element]: i = 0 removes the text, i goes to -1, then i =
            // 0 visits the element.
            removeWhitespace(child);
        }
    }

    /**
     * Reads 4096-byte chunks until read returns -1, feeding only positive counts to the digest;
     * any exception, such as a missing file, leads to "", and the stream is closed in finally
     * either way.
     */
    public static String fileDigest(String filePath) {
        java.io.InputStream is = null;
        try {
            is = new java.io.FileInputStream(filePath);
            byte[] buffer = new byte[4096];
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance(digestAlgorithm);
            int numRead = 0;
            while (numRead != -1) {
                numRead = is.read(buffer);
                if (numRead > 0) {
                    digest.update(buffer, 0, numRead);
                }
            }
            return toHex(digest.digest());
        } catch(java.lang.Exception e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch(java.lang.Exception e) {}
        }
        return "";
    }

    public static String toHex(byte[] data) {
        String s = "";
        for (int x = 0; x < data.length; x++) {
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so leading
            // zeros survive: byte 0x0a gives "10a" then "0a", byte -1 gives 511, "1ff", then "ff";
            // the joined result is uppercased.
            String part = Integer.toString((data[x] & 0xff) + 0x100, 16).substring(1);
            s += part;
        }
        return s.toUpperCase();
    }
}
