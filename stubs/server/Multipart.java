// Stand-in replacement for the app's backend, which can't be had: request body parsing.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Reads multipart/form-data (the app's OkHttp MultipartBody), application/x-www-form-urlencoded
 * bodies and query strings into text fields and file parts.
 */
final class Multipart {
    private Multipart() {}

    /** One file part; the bytes are kept as sent. */
    record Upload(String fileName, String contentType, byte[] bytes) {}

    /** Fills fields and files from a body, by its Content-Type. Other types are left alone. */
    static void parseBody(String contentType, byte[] body, Map<String, String> fields, Map<String, Upload> files) {
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            String boundary = param(contentType, "boundary");
            if (boundary != null) parseMultipart(boundary, body, fields, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        }
    }

    static void parseUrlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String boundary, byte[] body, Map<String, String> fields, Map<String, Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" right after a delimiter ends the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return;
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) return;
            // The part ends before the CRLF that precedes the next delimiter.
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end, fields, files);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Map<String, String> fields, Map<String, Upload> files) {
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int headerEnd = indexOf(body, blank, start);
        int dataStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, new byte[] {'\n', '\n'}, start);
            if (headerEnd < 0 || headerEnd > end) return;
            dataStart = headerEnd + 2;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String partType = "application/octet-stream";
        for (String line : headers.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = param(line, "name");
                fileName = param(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) files.put(name, new Upload(fileName, partType, data));
        else fields.put(name, new String(data, StandardCharsets.UTF_8));
    }

    /** A parameter of a header value, such as boundary=... or name="...". */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String value = p.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // OkHttp escapes a quote in a name as %22.
            return value.replace("%22", "\"");
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
