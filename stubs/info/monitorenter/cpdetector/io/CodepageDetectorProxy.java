/*
 * Stand-in for cpdetector's CodepageDetectorProxy (cpdetector is not served by Maven Central).
 * Only the members that the app calls: one shared proxy that asks its detectors in turn.
 */
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Set;

public class CodepageDetectorProxy {
	private static final CodepageDetectorProxy INSTANCE = new CodepageDetectorProxy();
	private final Set<JChardetFacade> detectors = new LinkedHashSet<JChardetFacade>();

	public static CodepageDetectorProxy getInstance() {
		return INSTANCE;
	}

	public boolean add(JChardetFacade detector) {
		return detectors.add(detector);
	}

	/** The first charset a detector finds, or null when none finds one. */
	public Charset detectCodepage(URL url) throws IOException {
		for (JChardetFacade detector : detectors) {
			Charset charset = detector.detectCodepage(url);
			if (charset != null) {
				return charset;
			}
		}
		return null;
	}
}
