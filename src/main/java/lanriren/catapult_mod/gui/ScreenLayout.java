package lanriren.catapult_mod.gui;

/**
 * A grid for placing strings and buttons on a screen: columns of colWidth pixels and rows of
 * rowHeight pixels, starting at (x0, y0). Callers also give the grid's number of columns and rows;
 * nothing limits col and row to them.
 */
public class ScreenLayout
{

public int x0;
public int y0;
public int colWidth;
public int rowHeight;

public ScreenLayout(int x0, int y0, int colWidth, int rowHeight, int cols, int rows)
  {
  this.x0 = x0;
  this.y0 = y0;
  this.colWidth = colWidth;
  this.rowHeight = rowHeight;
  }

/**
 * @return the screen x of column i
 */
public int col(int i)
  {
  return this.x0 + i * this.colWidth;
  }

/**
 * @return the screen y of row j
 */
public int row(int j)
  {
  return this.y0 + j * this.rowHeight;
  }

}
