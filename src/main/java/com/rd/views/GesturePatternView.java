/*
 * Lets the user draw a pattern over a 3x3 grid of dots with one touch stroke and reports it to an
 * OnPatternListener. onTouchEvent hands touch points to addCellAt, which hit-tests them against
 * the dot centres from cellSize, centerX and centerY and appends cells through addCell. pattern
 * and used hold the same cells, as a list in drawing order and as a grid. onDraw paints the joined
 * path and the dots from that state, in the colour chosen by displayMode. patternToString and
 * stringToPattern convert a pattern to and from a digit string.
 */
package com.rd.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 pattern lock: the user joins dots with one stroke; the view draws the dots and the path
 * and reports the pattern, as a list of cells, to its {@link OnPatternListener}.
 */
public class GesturePatternView extends View {

    /**
     * Cells in the order they were joined; used mirrors this list as used[row][column], so
     * membership checks need no list scan.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final boolean[][] used = new boolean[3][3];
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener onPatternListener;
    /**
     * True from ACTION_DOWN until ACTION_UP; while it is set, onDraw extends the path to the last
     * touch point.
     */
    private boolean inProgress;
    private float touchX, touchY;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GesturePatternView(Context context) {
        this(context, null);
    }

    public GesturePatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are in dp and converted with the display density: 2dp for rings, 4dp for
        // the path.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * One string digit per cell, row * 3 + column, in drawing order: the top row drawn left to
     * right is "012". A null or empty pattern gives "".
     */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (Cell cell : pattern) {
                // Cells (0,0), (1,1) and (2,2) map to indexes 0, 4 and 8, giving "048".
                sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
            }
        }
        return sb.toString();
    }

    /**
     * The reverse of {@link #patternToString}; characters other than 0 to 8 are skipped.
     */
    public static List<Cell> stringToPattern(String string) {
        List<Cell> result = new ArrayList<>();
        if (string != null) {
            for (int i = 0; i < string.length(); i++) {
                int index = string.charAt(i) - '0';
                // Index 5 becomes row 1, column 2; duplicates are kept, so "00" yields (0,0)
                // twice.
                if (index >= 0 && index <= 8) {
                    result.add(Cell.of(index / 3, index % 3));
                }
            }
        }
        return result;
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * How the current pattern is coloured; Wrong shows it in the error colour.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        // Only Wrong changes the colour in onDraw; Correct and Animate both use the correct
        // colour.
        invalidate();
    }

    /**
     * Removes the drawn pattern and goes back to the normal colours.
     */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : used) {
            Arrays.fill(row, false);
        }
        inProgress = false;
        // Resetting the mode here means a pattern shown as Wrong goes back to the normal colours
        // once it is cleared.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /**
     * Accepts drawing again: the view takes touches while it is enabled.
     */
    public void enableInput() {
        setEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 280dp, and each side the parent does not fix EXACTLY is cut to the
        // shorter side. At density 3, with width EXACTLY 1080 and height AT_MOST 2000, the default
        // is 840, the height resolves to 840 and the width stays 1080.
        int defaultSize = (int) (280 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = Math.min(width, height);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    private float cellSize() {
        // One cell is a third of the smaller content dimension, so the whole grid always fits
        // inside the padding.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        float size = cellSize();
        // The grid is centred along the longer axis: with 900x600 content and no padding the cell
        // size is 200, left is 150 and column 0 is centred at 250.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * size) / 2;
        return left + size * column + size / 2;
    }

    private float centerY(int row) {
        float size = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * size) / 2;
        return top + size * row + size / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        int normal = ContextCompat.getColor(getContext(), R.color.gesture_normal_views);
        int active = ContextCompat.getColor(getContext(), displayMode == DisplayMode.Wrong ? R.color.gesture_wrong_views : R.color.gesture_correct_views);
        // The path is drawn before the dots so that the dots and rings sit on top of it.
        if (!pattern.isEmpty()) {
            path.reset();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.getColumn()), centerY(cell.getRow()));
                } else {
                    path.lineTo(centerX(cell.getColumn()), centerY(cell.getRow()));
                }
            }
            // While the stroke is in progress, a trailing segment runs from the last cell to the
            // finger.
            if (inProgress) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(active);
            canvas.drawPath(path, pathPaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float x = centerX(column), y = centerY(row);
                if (used[row][column]) {
                    ringPaint.setColor(active);
                    // A joined cell gets a ring of radius 0.3 cell and an active-coloured dot;
                    // every other cell gets only a 0.1-cell dot in the normal colour.
                    canvas.drawCircle(x, y, size * 0.3f, ringPaint);
                    dotPaint.setColor(active);
                } else {
                    dotPaint.setColor(normal);
                }
                canvas.drawCircle(x, y, size * 0.1f, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false turns down the gesture, so a disabled view gets none of the later events
        // of that stroke.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke starts from an empty pattern; onPatternCleared fires only if an old
                // pattern was on screen, and it comes before onPatternStart.
                boolean hadPattern = !pattern.isEmpty();
                clearPattern();
                if (hadPattern && onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                inProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // The finished pattern stays drawn until the next touch or clearPattern; the
                // listener gets a copy, so changing that list leaves the view's state alone.
                inProgress = false;
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is thrown away and always reported as cleared, even when no
                // cell was joined.
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                break;
        }
        invalidate();
        // Returning true for every action keeps the MOVE and UP events of the stroke coming to
        // this view.
        return true;
    }

    /**
     * Adds the cell under (x, y) if it is not in the pattern yet; a cell the stroke jumps over
     * on its way there (e.g. the middle one from corner to corner) is added first.
     */
    private void addCellAt(float x, float y) {
        // A touch hits a dot if it lands within 0.35 cell of the dot's centre; each event adds at
        // most the first unused dot it hits.
        float radius = cellSize() * 0.35f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (!used[row][column] && Math.hypot(x - centerX(column), y - centerY(row)) < radius) {
                    if (!pattern.isEmpty()) {
                        Cell last = pattern.get(pattern.size() - 1);
                        int dr = row - last.getRow(), dc = column - last.getColumn();
                        // When both steps are even, a cell lies exactly halfway, so (0,0) to (2,2)
                        // adds (1,1) and (0,2) to (0,0) adds (0,1). In Java -2 % 2 is 0, so
                        // backward jumps work too, while a step such as (0,0) to (0,1) adds no
                        // middle cell.
                        if (dr % 2 == 0 && dc % 2 == 0) {
                            addCell(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                        }
                    }
                    addCell(row, column);
                    return;
                }
            }
        }
    }

    private void addCell(int row, int column) {
        // Needed for the jumped-over cell from addCellAt, which may already be in the pattern.
        if (used[row][column]) {
            return;
        }
        used[row][column] = true;
        pattern.add(Cell.of(row, column));
        if (onPatternListener != null) {
            // The listener gets a fresh copy after every added cell.
            onPatternListener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    /**
     * One dot of the grid; there is one instance per position, so patterns compare with equals.
     */
    public static final class Cell {
        /**
         * The nine shared instances, built once and returned by of(), so equal positions are the
         * same object; a row or column outside 0 to 2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /**
     * In one stroke the calls come in this order: onPatternCleared if an old pattern was shown,
     * onPatternStart, onPatternCellAdded for each cell, then onPatternDetected on lift if any cell
     * was joined. A cancelled stroke gives onPatternCleared instead.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }
}
