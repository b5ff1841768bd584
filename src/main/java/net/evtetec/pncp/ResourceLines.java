package net.evtetec.pncp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ResourceLines {
	// The encoded table and its decoder are not in these sources: the table stays empty and
	// decode gives back what it is given.
	private static final String[] ENCODED = new String[20];

	private static String decode(String encoded, int slot) {
		return encoded;
	}

	/**
	 * Returns the lines read from the resource named by <code>s</code> plus a fixed suffix.
	 * On failure the lines read so far are returned.
	 * @param s the resource name without its suffix
	 * @return the lines read from the resource
	 */
	private static ArrayList<String> readLines(String s) {
		ArrayList<String> lines = new ArrayList<String>();

		 /* Open the input stream */
		try {
			// A missing resource gives a null stream, so building the reader throws and the catch
			// returns an empty list.
			InputStream in = PNCPPlugin.class.getResourceAsStream(s+ENCODED[8]);
			BufferedReader r = new BufferedReader(new InputStreamReader(in));
			 /* Read by lines and append them to a list */
			String line;
			// Lines are kept in file order, without their line terminators.
			while ((line = r.readLine()) != null)
				lines.add(line);
			r.close();
			ConsoleLogger.log(ENCODED[18]+s+ENCODED[8]);
		} catch (Exception e) {
			ConsoleLogger.log(ENCODED[17]+s+ENCODED[19]+e.getLocalizedMessage()+decode("\u39ef", 30));
			return lines;
		}
		return lines;
	}
}
