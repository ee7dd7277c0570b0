/*
 * Parses a certificate string with CertificateFactory and builds a text summary of its subject
 * name, its start and end of validity, and an ending chosen by whether the certificate is valid
 * now. Every fixed piece of text, including the factory type, the date pattern and the endings,
 * comes from xorToString, which XORs a byte array with a repeating key and decodes the result as
 * UTF-8.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CertificateInfo {

    public static String getCertificateInfo(String certificate) {
        // String.getBytes() with no argument uses the platform default charset to turn the text
        // into bytes.
        final ByteArrayInputStream inStream = new ByteArrayInputStream(certificate.getBytes());
        final X509Certificate cert;
        try {
            cert = (X509Certificate) CertificateFactory.getInstance(xorToString(new byte[]{}, new byte[]{})).generateCertificate(inStream);
        } catch (CertificateException e) {
            // Text the factory cannot parse yields only this decoded string, with no certificate
            // details.
            return xorToString(new byte[]{}, new byte[]{});
        }
        final DateFormat dateFormatter =
                new SimpleDateFormat(xorToString(new byte[]{}, new byte[]{}));
        String result = xorToString(new byte[]{}, new byte[]{}) +
                cert.getSubjectX500Principal().getName() + xorToString(new byte[]{}, new byte[]{});
        result += dateFormatter
                .format(cert.getNotBefore()) + xorToString(new byte[]{}, new byte[]{}) +
                dateFormatter.format(cert.getNotAfter());
        try {
            // checkValidity compares against the current time, so exactly one of three endings is
            // appended: one when expired, one when not yet valid, and the last when no exception
            // is thrown.
            cert.checkValidity();
        } catch (CertificateExpiredException e) {
            result += xorToString(new byte[]{}, new byte[]{});
            return result;
        } catch (CertificateNotYetValidException e) {
            result += xorToString(new byte[]{}, new byte[]{});
            return result;
        }
        result += xorToString(new byte[]{}, new byte[]{});
        return result;
    }

    // XORs the first array in place with the second one, repeating the second as a key
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int length = a.length;
        int keyLength = b.length;
        // The bound works out to a.length, and the key index j wraps to zero at the key's end, so
        // a 5-byte array with a 2-byte key uses key bytes 0, 1, 0, 1, 0.
        for (int i = 0, j = 0; i < CertificateInfo.class.getName().length() + length - CertificateInfo.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            a[i] = (byte) (a[i] ^ b[j]);
        }
        return a;
    }

    public static String xorToString(byte[] a, byte[] b) {
        byte[] temp = xorBytes(a, b);
        return new String(temp, StandardCharsets.UTF_8);
    }
}
