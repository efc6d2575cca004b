/*
 * Adapts android.widget.Filter to a cursor source. performFiltering asks the callbacks for a
 * cursor that matches the constraint, and publishResults hands that cursor back through
 * changeCursor, so the callbacks own both the query and the cursor swap.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter that runs its queries through {@link CursorFilterCallbacks} and
 * hands a new resulting cursor back to them.
 */
public class CursorFilter extends Filter {
  
  public CursorFilterCallbacks callbacks;
  
  public CursorFilter(CursorFilterCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    return callbacks.convertToString((Cursor) resultValue);
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    // Filter runs this method off the main thread, so runQuery must not touch views.
    Cursor cursor = callbacks.runQuery(constraint);

    FilterResults results = new FilterResults();
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }
  
  @Override
  public void publishResults(CharSequence constraint, 
      FilterResults results) {
    Cursor oldCursor = callbacks.getCursor();

    // A null result keeps the current cursor, and the same cursor is never passed back, so
    // changeCursor only sees real replacements.
    if (results.values != null && results.values != oldCursor) {
      callbacks.changeCursor((Cursor)results.values);
    }
  }
  
  /**
   * Callback methods.
   */
  public interface CursorFilterCallbacks {
    
    public CharSequence convertToString(Cursor cursor);

    public Cursor runQuery(CharSequence constraint);

    public Cursor getCursor();
    
    public void changeCursor(Cursor cursor);
  }
}
