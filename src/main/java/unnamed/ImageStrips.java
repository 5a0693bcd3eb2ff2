/*
 * Cuts a sheet image into horizontal rows cellSize pixels tall, precomputing each row's top
 * offset, and draws one row through ScaledGraphics.drawRegion with source x 0, the row's offset as
 * source y, then originX and cellSize.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageStrips {
	private static int[] codes;
	
	private int[] rowOffsets;
	private int cellSize;
	private Image sheet;
	private int originX;
	private int rowCount;
	private int sheetHeight;
	
	static {
		Static.regClass(102);
		initCodes();
	}
	
	public static void cinitclone() {
		initCodes();
	}

	public static void clears() {
		codes = null;
	}

	private static void initCodes() {
		codes = new int[1];
		codes[0] = 0;
	}
	
	public ImageStrips(Image sheet, int originX, int cellSize) {
		this.sheet = sheet;
		this.originX = originX;
		this.cellSize = cellSize;
		this.sheetHeight = sheet.getHeight();
		// Integer division drops a partial row at the bottom: a 100-pixel sheet with cellSize 32
		// gives 3 rows at offsets 0, 32 and 64; cellSize must be nonzero.
		this.rowCount = sheetHeight / cellSize;
		rowOffsets = new int[rowCount];
		for (int i = codes[0]; i < rowCount; i++) {
			rowOffsets[i] = i * cellSize;
		}
	}
	
	public final void draw(int row, int x, int y, int rotation, int anchor, ScaledGraphics g) {
		// An out-of-range row draws nothing instead of failing on the offset table.
		if (row < 0 || row >= rowCount) {
			return;
		}
		g.drawRegion(sheet, codes[0], rowOffsets[row],
			originX, cellSize, rotation, x, y, anchor);
	}
}
