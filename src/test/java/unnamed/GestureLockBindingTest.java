package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.szzc.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 3's data-binding layer: DataBindingUtil inflates a layout into the app's binding, and a model change reaches the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureLockBindingTest {

    @Test
    public void inflatesThroughTheMapperAndModelChangesReachTheViews() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.gesture_lock_act, null, false);
        assertEquals(GestureLockBinding.class, inflated.getClass());
        GestureLockBinding binding = (GestureLockBinding) inflated;
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        // the setup screen's model: its constructor fills the tip (hint on the tool bar, text above the pattern)
        GestureSetupController controller = new GestureSetupController(binding.lockSmall, binding.gesturePattern, "1", false);
        binding.setViewModel(controller);
        binding.executePendingBindings();
        List<String> texts = texts(binding.getRoot());
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.lock_pattern_title)));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.lock_pattern_start)));

        // a property change of the observed tip model is applied on the next binding pass
        controller.getTipViewModel().setText("draw it again");
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        texts = texts(binding.getRoot());
        assertTrue(texts.toString(), texts.contains("draw it again"));
        assertFalse(texts.contains(app.getString(R.string.lock_pattern_start)));

        // every layout the mapper knows inflates into its binding (the tags on its views match what the binding reads)
        DataBinderMapper mapper = new DataBinderMapper();
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            try {
                ViewDataBinding each = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
                if (each == null && !NOT_BUILT.contains(name)) {
                    failed.add(name + ": no binding");
                }
            } catch (Exception | LinkageError e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(Collections.emptyList(), failed);
    }

    /** Shared layouts whose bindings are still left out of the build (pom.xml NOT-YET-BUILT). */
    private static final List<String> NOT_BUILT = Arrays.asList("common_time_button_layout", "common_view_pager");

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
