/*
 * Collects an ordered list of activity intents and launches them together. addParentActivities
 * inserts a component's parent chain, and startActivities sends the whole list with extra flags on
 * a copy of the first intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable {
  public final ArrayList intents;
  public final Context context;

  public TaskStack(Context context) {
    super();
    ArrayList arrayList = new ArrayList();
    this.intents = arrayList;
    this.context = context;
  }

  public final void addParentActivities(ComponentName componentName) {
    Context context = this.context;
    ArrayList intents = this.intents;
    // The fixed index makes each newly resolved parent land ahead of its child: with [A], a
    // component whose parents are P1 then P2 yields [A, P2, P1]; the component itself is not
    // added.
    int startIndex = intents.size();

    try {
      // each parent goes in front of the ones found before it
      Intent intent = ParentIntents.resolve(context, componentName);
      while (intent != null) {
        intents.add(startIndex, intent);
        intent = ParentIntents.resolve(context, intent.getComponent());
      }
      return;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
      throw new IllegalArgumentException(e);
    }
  }

  public final void startActivities() {
    final ArrayList o = this.intents;
    if (o.isEmpty()) {
      Checks.fail("No intents added to TaskStackBuilder; cannot startActivities");
    } else {
      final Intent[] array = (Intent[]) o.toArray(new Intent[0]);
      Intent a = array[0];
      // The flags go on a new Intent copied from the first one, and toArray builds a new array, so
      // the Intent held in the list is unchanged.
      Intent addFlags = new Intent(a).addFlags(268484608);
      array[0] = addFlags;
      this.context.startActivities(array, null);
    }
  }

  @Override
  public final Iterator iterator() {
    return this.intents.iterator();
  }
}
