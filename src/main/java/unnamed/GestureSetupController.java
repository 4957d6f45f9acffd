/*
 * Runs a two-drawing setup of an unlock pattern. The user draws at least four cells, then draws
 * the pattern again; on a match the pattern is saved for the user and the hosting activity
 * finishes with RESULT_OK. A step field selects what updateUi shows, and the pattern listener
 * moves the step forward after each accepted drawing. A 3x3 grid of small images, added under the
 * given parent, previews the first drawing. A GestureTipViewModel carries the tip text, color,
 * visibility and hint for binding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.factory.MyApplication;
import com.rd.logic.LockManager;
import com.rd.szzc.R;
import com.rd.views.GesturePatternView;

import java.util.ArrayList;
import java.util.List;

public class GestureSetupController {

    /**
     * Stage of the setup. 1 waits for the first drawing, 2 waits for the confirming drawing, and 3
     * shows the result. Only onPatternDetected, updateStep and onResetClick change it.
     */
    private int step;
    /**
     * Nine preview images filled by buildCells in row-major order. The index is row*3+column, so
     * row 2, column 1 is index 7.
     */
    private ImageView[] cells = new ImageView[9];
    /**
     * The first accepted drawing; empty means stage 1. It is replaced by a new ArrayList copy at
     * stage 1 and cleared whenever the step returns to 1.
     */
    private List<GesturePatternView.Cell> pattern = new ArrayList<>();
    private GestureTipViewModel tipViewModel;
    private GesturePatternView patternView;
    /**
     * True only after a stage-3 comparison found both drawings equal. Stage 1 resets it, and the
     * delayed save checks it again before writing.
     */
    private boolean patternMatched = false;

    private int defaultColor, errorColor;
    private Context context;
    private String userId;

    private GesturePatternView.OnPatternListener patternListener = new GesturePatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {

        }

        @Override
        public void onPatternCellAdded(List<GesturePatternView.Cell> pattern) {

        }

        @Override
        public void onPatternDetected(List<GesturePatternView.Cell> pattern) {
            // A drawing of fewer than four cells is rejected at any stage, without changing the
            // step or the stored first pattern. For example, a 3-cell drawing shows the
            // short-pattern tip in the error color, and the view is cleared for another try.
            if (pattern.size() < 4) {
                tipViewModel.setText(context.getString(R.string.lock_pattern_short));
                tipViewModel.setTextColor(errorColor);
                patternView.setDisplayMode(GesturePatternView.DisplayMode.Wrong);
                patternView.clearPattern();
            } else {
                // An empty stored pattern marks the first drawing, so a copy is kept and stage 2
                // asks for it again. Otherwise List.equals compares cell by cell in order, so the
                // same cells drawn in another order do not match.
                if (GestureSetupController.this.pattern.size() == 0) {
                    GestureSetupController.this.pattern = new ArrayList<GesturePatternView.Cell>(pattern);
                    step = 2;
                    updateUi();
                } else {
                    patternMatched = GestureSetupController.this.pattern.equals(pattern);
                    step = 3;
                    updateUi();
                }
            }
        }

        @Override
        public void onPatternCleared() {

        }
    };

    /**
     * type picks the hint: true gives the update-pattern title, false the first-time title.
     * buildCells must run before updateStep, because updateUi calls refreshCells, which walks
     * every entry of cells.
     */
    public GestureSetupController(LinearLayout parent, GesturePatternView patternView, String userId, boolean type) {
        context = patternView.getRootView().getContext();
        tipViewModel = new GestureTipViewModel();
        defaultColor = ContextCompat.getColor(context, R.color.text_black);
        errorColor = ContextCompat.getColor(context, R.color.text_red);
        if (type) {
            tipViewModel.setHint(AppContext.getString(R.string.lock_pattern_update_title));
        } else {
            tipViewModel.setHint(AppContext.getString(R.string.lock_pattern_title));
        }
        this.patternView = patternView;
        this.userId = userId;
        buildCells(parent);
        updateStep();
    }

    /**
     * Attaches the listener, then enters stage 1 so the view starts cleared and accepting input.
     */
    private void updateStep() {
        patternView.setOnPatternListener(patternListener);
        step = 1;
        updateUi();
    }

    private void updateUi() {
        switch (step) {
            case 1: {
                // Stage 1 clears the first pattern and the match flag before refreshCells, so all
                // nine preview cells show unlit.
                this.pattern.clear();
                this.patternMatched = false;
                tipViewModel.setText(context.getString(R.string.lock_pattern_start));
                tipViewModel.setTextColor(defaultColor);
                tipViewModel.setVisibility(View.INVISIBLE);
                refreshCells();
                patternView.clearPattern();
                patternView.enableInput();
                break;
            }
            // Stage 2 lights the preview cells of the stored first drawing, shows the draw-again
            // tip, and clears the large view for the confirming drawing.
            case 2: {
                tipViewModel.setText(context.getString(R.string.lock_pattern_again));
                tipViewModel.setTextColor(defaultColor);
                tipViewModel.setVisibility(View.VISIBLE);
                refreshCells();
                patternView.clearPattern();
                patternView.enableInput();
                break;
            }
            case 3: {
                // On a match the tip is hidden and the save waits 2000 ms. The save stores the
                // pattern as a string with the user id and the enabled flag, configures and starts
                // the lock timer, then finishes the activity with RESULT_OK.
                if (patternMatched) {
                    tipViewModel.setVisibility(View.GONE);
                    tipViewModel.setText(context.getString(R.string.lock_pattern_finish));

                    // new Handler() binds to the Looper of the thread running this listener, so
                    // the save runs on that same thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A reset since posting discards this save.
                            if (step != 3 || !patternMatched) {
                                return;
                            }
                            LockConfig config = new LockConfig();
                            config.setUserId(userId);
                            config.setEnable(true);
                            config.setPassword(GesturePatternView.patternToString(pattern));
                            LockManager.getInstance().saveConfig(config);

                            MyApplication.getInstance().configureLockTimer();
                            LockManager.getInstance().startLockTimer();

                            AndroidUtils.getActivity(patternView).setResult(Activity.RESULT_OK);
                            AndroidUtils.getActivity(patternView).finish();
                        }
                    }, 2000);
                } else {
                    // On a mismatch the step stays 3 and the first pattern is kept. After the 1000
                    // ms clear, the next drawing of four or more cells is compared again. Only
                    // onResetClick returns to stage 1.
                    tipViewModel.setText(context.getString(R.string.lock_pattern_wrong));
                    tipViewModel.setTextColor(errorColor);
                    tipViewModel.setVisibility(View.VISIBLE);
                    patternView.setDisplayMode(GesturePatternView.DisplayMode.Wrong);

                    patternView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            patternView.clearPattern();
                            patternView.enableInput();
                        }
                    }, 1000);
                }
                break;
            }
        }
    }

    /**
     * Adds three horizontal rows of three plain-drawable ImageViews to parent. The constructor
     * calls it once.
     */
    private void buildCells(LinearLayout parent) {
        for (int r = 0; r < 3; ++r) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < 3; ++c) {
                ImageView cell = new ImageView(context);
                cell.setScaleType(ImageView.ScaleType.CENTER);
                cell.setPadding(4, 4, 4, 4);
                cell.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gesture_small));
                row.addView(cell);
                cells[r * 3 + c] = cell;
            }
            parent.addView(row);
        }
    }

    /**
     * First resets all nine cells to the plain drawable, then lights those in the stored first
     * pattern. For example, a cell at row 1, column 2 lights index 5. With an empty pattern all
     * nine stay plain.
     */
    private void refreshCells() {
        final ImageView[] cells = this.cells;

        for (ImageView cell : cells) {
            cell.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gesture_small));
        }
        for (GesturePatternView.Cell p : pattern) {
            int index = p.getRow() * 3 + p.getColumn();
            cells[index].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gesture_small_touch));
        }
    }

    /**
     * Returns to stage 1 from any stage. A save still pending from stage 3 then sees step 1 and
     * returns without writing.
     */
    public void onResetClick(View view) {
        step = 1;
        updateUi();
    }

    public GestureTipViewModel getTipViewModel() {
        return tipViewModel;
    }

}
