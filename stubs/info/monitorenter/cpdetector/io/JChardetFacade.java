/*
 * Stand-in for cpdetector's JChardetFacade (cpdetector is not served by Maven Central).
 * It hands the bytes to jchardet, Mozilla's charset detector, with its Chinese hint (the app reads
 * Chinese tabs), and answers with the charset it reports: US-ASCII for plain ASCII, otherwise the
 * charset found or the first probable one.
 */
package info.monitorenter.cpdetector.io;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;
import org.mozilla.intl.chardet.nsPSMDetector;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

public class JChardetFacade {
	private static final JChardetFacade INSTANCE = new JChardetFacade();

	public static JChardetFacade getInstance() {
		return INSTANCE;
	}

	public Charset detectCodepage(URL url) throws IOException {
		final String[] found = new String[1];
		nsDetector detector = new nsDetector(nsPSMDetector.CHINESE);
		detector.Init(new nsICharsetDetectionObserver() {
			public void Notify(String charset) {
				found[0] = charset;
			}
		});
		boolean isAscii = true;
		byte[] buffer = new byte[4096];
		InputStream in = url.openStream();
		try {
			for (int length; (length = in.read(buffer)) != -1 && found[0] == null;) {
				if (isAscii) {
					isAscii = detector.isAscii(buffer, length);
				}
				if (!isAscii) {
					detector.DoIt(buffer, length, false);
				}
			}
		} finally {
			in.close();
		}
		detector.DataEnd();
		if (isAscii) {
			return Charset.forName("US-ASCII");
		}
		for (String name : found[0] != null ? found : detector.getProbableCharsets()) {
			if (Charset.isSupported(name)) {
				return Charset.forName(name);
			}
		}
		return null;
	}
}
