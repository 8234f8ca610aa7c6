/*
 * Handles a drop in four steps: request drag-and-drop permissions for the event, wrap the dragged
 * ClipData with source 3 in a builder chosen by platform version, then pass the built payload to
 * ContentReceiver.receive. The text variant first moves the caret to the drop point inside a batch
 * edit. Both variants return true whatever the receiver does.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
    public static boolean acceptTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Offset of the character under the drop coordinates; the selection is collapsed there
        // before the payload is handed on.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ClipBuilder clipBuilder;
            if (Build.VERSION.SDK_INT >= 31) {
                clipBuilder = new ClipBuilderApi31(clipData, 3);
            } else {
                ClipBuilderCompat clipBuilderCompat = new ClipBuilderCompat(0);
                clipBuilder = clipBuilderCompat;
                clipBuilderCompat.clip = clipData;
                clipBuilderCompat.source = 3;
            }
            ContentReceiver.receive(textView, clipBuilder.build());
        } finally {
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean acceptViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ClipBuilder clipBuilder;
        // Same builder choice as for text: API 31 and later construct the builder directly, while
        // earlier versions set clip and source on a compat builder.
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilder = new ClipBuilderApi31(clipData, 3);
        } else {
            ClipBuilderCompat clipBuilderCompat = new ClipBuilderCompat(0);
            clipBuilder = clipBuilderCompat;
            clipBuilderCompat.clip = clipData;
            clipBuilderCompat.source = 3;
        }
        ContentReceiver.receive(view, clipBuilder.build());
        return true;
    }
}
