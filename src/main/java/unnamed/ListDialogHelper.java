package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * A dialog listing texts; tapping one hands it and its index to the listener and closes the
 * dialog.
 */
public class ListDialogHelper {

    public static void show(AppCompatActivity activity, final List<String> items,
                            final OnItemSelectListener listener, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemSelected(items.get(which), which);
                    }
                })
                .setCancelable(cancelable)
                .show();
    }
}
