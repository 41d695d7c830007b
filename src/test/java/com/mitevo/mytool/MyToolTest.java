/*
 * Tests two helpers: listing the tab files in a folder, and finding which rectangle holds a point.
 */
package com.mitevo.mytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;
import java.util.HashSet;

public class MyToolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void getFileNamesKeepsTabFilesOnly() throws Exception {
		// Only names with both the prefix and the suffix, in any letter case, are kept; the bare
		// prefix, other endings and other prefixes are dropped. Sets are compared, so order does
		// not matter.
		for (String name : new String[] { "ccl_g_a.txt", "CCL_G_b.TXT", "ccl_g_c.doc", "other.txt", "ccl_g_", "a.txt" }) {
			folder.newFile(name);
		}
		assertEquals(new HashSet<String>(Arrays.asList("ccl_g_a.txt", "CCL_G_b.TXT")),
				new HashSet<String>(MyTool.getFileNames(folder.getRoot().getPath(), "ccl_g_", ".txt")));
		// a file in place of the folder gives no tabs
		assertTrue(MyTool.getFileNames(folder.getRoot().getPath() + "/ccl_g_a.txt", "ccl_g_", ".txt").isEmpty());
	}

	@Test
	public void binarySearchFindsTheTileUnderAPointOrMisses() {
		// two rows of five tiles, 56x40 with a gap of 6, as the chord tiles lie
		int[][] tiles = new int[10][];
		for (int i = 0; i < 10; i++) {
			// Tile i is {x, y, width, height}; tile 7 lies at x 6+2*62=130, y 40, and is probed at
			// (158, 50).
			tiles[i] = new int[] { 6 + i % 5 * 62, i / 5 * 40, 56, 40 };
		}
		MyBinarySearch search = new MyBinarySearch();
		search.init(tiles);
		for (int i = 0; i < 10; i++) {
			assertEquals(i, search.doBinarySearch(new int[] { tiles[i][0] + 28, tiles[i][1] + 10 }));
			assertTrue(search.isFound);
		}
		// The misses are left of each row, in the gap between tiles 0 and 1 (62 to 68), right of
		// tile 4 which ends at 310, and below both rows; a miss returns the tile count, 10.
		int[][] misses = { { 2, 20 }, { 2, 60 }, { 65, 20 }, { 318, 20 }, { 100, 130 } };
		for (int[] point : misses) {
			assertEquals(10, search.doBinarySearch(point));
			assertFalse(search.isFound);
		}
	}
}
