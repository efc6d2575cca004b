package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * A {@link CursorAdapter} that inflates its item and drop-down views
 * from a layout resource.
 */
public abstract class LayoutCursorAdapter extends CursorAdapter {

  public int layoutId;
  public int dropDownLayoutId;
  public LayoutInflater layoutInflater;
  
  public LayoutCursorAdapter(Context context, int layout, Cursor c,
      boolean autoRequery) {
    super(context, c, autoRequery);
    this.layoutId = layout;
    // Drop-down views use the item layout until dropDownLayoutId is changed.
    this.dropDownLayoutId = layout;
    layoutInflater = (LayoutInflater) context.
        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    // Passing false lets the parent supply layout params while the list attaches the view itself.
    return layoutInflater.inflate(layoutId, parent, false);
  }
  
  @Override
  public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
    return layoutInflater.inflate(dropDownLayoutId, parent, false);
  }
}
