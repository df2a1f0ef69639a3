/*
 * Wraps one untyped delegate whose runtime type is fixed by the constructor used, and each method
 * casts it to the type it needs. The types include a Bundle for the notification lookups, a float
 * array as scratch for parsePathNodes, and a HashMap of prefix lists for addPrimitive and
 * buildPrefixTable. Others are a name/value list for removeAll, a Parcel for the read methods, and
 * a handler holder for callback posting. Calling a method on an instance built around another
 * delegate type fails with ClassCastException. The notification getters all go through getRawValue
 * and add parsing and logging on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.crypto.tink.proto.Keyset;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationParams implements ActionCallback, MenuCallback, ItemCallback {

  public static volatile NotificationParams instance;
  public static final Object lock = new Object();
  public static final ByteBufferHelper defaultBytes = new ByteBufferHelper((byte) 28);
  /**
   * Holds the object every instance method works on; its type must match what each method casts it
   * to. parsePathNodes may replace it with a larger float array.
   */
  public Object delegate;

  /**
   * Picks the delegate from a code. Code 19 gives the ArrayList that removeAll expects, and code
   * 29 gives the HashMap that addPrimitive and buildPrefixTable expect. Any code not listed falls
   * back to an empty HashSet.
   */
  public NotificationParams(byte b) {
    switch (b) {
      case 3:
        this.delegate = new Delegate(this);
        return;
      case 12:
        {
          TimeUnitHolder source = TimeUnitHolder.DEFAULT;
          CacheAdapter adapter = new CacheAdapter(source);
          this.delegate = adapter;
          return;
        }
      case 19:
        this.delegate = new ArrayList<>(20);
        return;
      case 23:
        this.delegate = new FloatArrayHolder(new FloatArrayElement[16]);
        return;
      case 28:
        // Chooses between two helper types by the running API level, with 28 as the cutoff.
        this.delegate = Build.VERSION.SDK_INT >= 28 ? new PushNotificationHelper((byte) 15) : new ByteBufferHelper((byte) 15);
        return;
      case 29:
        this.delegate = new HashMap<>();
        return;
      default:
        this.delegate = new HashSet<>();
        return;
    }
  }

  /**
   * Merges the handle's keyset into a fresh builder obtained from the keyset itself, then wraps
   * that builder. A serialization failure becomes an IllegalArgumentException that keeps the
   * cause.
   */
  public static NotificationParams fromKeysetHandle(KeysetHandle keysetHandle) {
    try {
      KeysetMessage keyset = keysetHandle.getKeysetProto();
      KeysetBuilder builder = (KeysetBuilder) keyset.dynamicMethod(5);
      builder.mergeFrom(keyset);
      return new NotificationParams((ProtoMessage) builder);
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException("Cannot create KeysetManager: key cannot be serialized", e);
    }
  }

  /**
   * True only when the flag is the string "1" under either the short or the long key. Any other
   * value, or a missing key, gives false.
   */
  public static boolean isEventNotification(Bundle bundle) {
    return "1".equals(bundle.getString("gcm.n.e"))
        || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
  }

  // Parses SVG-style path data into a list of path nodes, using the parser's float array as scratch space
  public static ArrayList parsePathNodes(NotificationParams parser, String pathData) {
    ArrayList list = new ArrayList<>();
    int end = pathData.length();
    int index;
    // Characters comparing at or below a space are trimmed from both ends before scanning.
    for (index = 0; index < end && Comparisons.compare(pathData.charAt(index), 32) <= 0; index++) {}
    for (; end > index && Comparisons.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
    int count = 0;
    // Each pass finds the next command letter, collects its numbers into the scratch array and
    // emits nodes. count is reset for every command except close, which takes no numbers.
    while (index < end) {
      int next;
      char command;
      while (true) {
        next = index + 1;
        command = pathData.charAt(index);
        // OR-ing with 0x20 lowercases an ASCII letter, and the product is at most zero only from
        // 'a' (97) to 'z' (122). Example: 'M' becomes 109, and (109-122)*(109-97) = -156.
        int lower = command | 0x20;
        // any letter except 'e' starts a command
        if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
          break;
        }
        // If only non-letters remain, command becomes NUL and the outer loop moves on without
        // emitting a node.
        if (next >= end) {
          command = '\0';
          break;
        }
        index = next;
      }
      if (command != '\0') {
        int lower = command | 0x20;
        // Close commands take no numbers, so argument parsing is skipped for them.
        if (lower != 122) {
          for (; next < end && Comparisons.compare(pathData.charAt(next), 32) <= 0; next++) {}
          int isArc = lower == 97 ? 1 : 0;
          count = 0;
          parseArgs: while (true) {
            long packed;
            // arc flags are single characters
            if (isArc != 0 && 3 <= count && count < 5) {
              // Example: in "a5 5 0 11 8 8" the "11" is read as two flags, 1 and 1, not as eleven.
              packed = ParseUtils.nextFloat(pathData, next, Math.min(next + 1, end));
            } else {
              packed = ParseUtils.nextFloat(pathData, next, end);
            }
            // The result splits into the resume position (high 32 bits) and the value's float bits
            // (low 32). A NaN value is not stored.
            next = (int) (packed >>> 32);
            float value = Float.intBitsToFloat((int) (packed & 0xffffffffL));
            if (!Float.isNaN(value)) {
              float[] args = (float[]) parser.delegate;
              int newCount = count + 1;
              args[count] = value;
              // Once count reaches the array length, the array is replaced by one twice as long.
              // Example: 8 slots become 16 after the eighth value, and the parser keeps the larger
              // array for later calls.
              if (newCount >= args.length) {
                System.arraycopy(args, 0, parser.delegate = new float[newCount << 1], 0, args.length);
              }
              count = newCount;
            }
            while (true) {
              if (next < end) {
                // Whitespace and commas between numbers are skipped. Parsing stops at the end of
                // the data or where a NaN value comes back, leaving next there for the command
                // scan.
                if (Comparisons.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ',') {
                  next++;
                  continue;
                }
                if (!Float.isNaN(value)) {
                  break;
                }
              }
              break parseArgs;
            }
          }
        }
        // Numbers are consumed in fixed-size groups per command, and a trailing partial group is
        // dropped. Example: L with five numbers gives two LineTo nodes and ignores the fifth.
        float[] args = (float[]) parser.delegate;
        int pairIndex = 2;
        switch (command) {
          case 'A':
            {
              int last = count - 7;
              for (int k = 0; k <= last; k += 7) {
                // A flag is false only when Float.compare finds it equal to 0.0; any other value,
                // -0.0 included, is true.
                list.add(new ArcToNode(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                    Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]));
              }
              break;
            }
          case 'C':
            {
              int last = count - 6;
              for (int k = 0; k <= last; k += 6) {
                list.add(new CurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
              }
              break;
            }
          case 'H':
            {
              int last = count - 1;
              for (int k = 0; k <= last; k++) {
                list.add(new HorizontalToNode(args[k]));
              }
              break;
            }
          case 'L':
            {
              int last = count - 2;
              for (int k = 0; k <= last; k += 2) {
                list.add(new LineToNode(args[k], args[k + 1]));
              }
              break;
            }
          case 'M':
            {
              int last = count - 2;
              if (last >= 0) {
                list.add(new MoveToNode(args[0], args[1]));
                for (; pairIndex <= last; pairIndex += 2) {
                  list.add(new LineToNode(args[pairIndex], args[pairIndex + 1]));
                }
              }
              break;
            }
          case 'Q':
            {
              int last = count - 4;
              for (int k = 0; k <= last; k += 4) {
                list.add(new QuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]));
              }
              break;
            }
          case 'S':
            {
              int last = count - 4;
              for (int k = 0; k <= last; k += 4) {
                list.add(new ReflectiveCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]));
              }
              break;
            }
          case 'T':
            {
              int last = count - 2;
              for (int k = 0; k <= last; k += 2) {
                list.add(new ReflectiveQuadToNode(args[k], args[k + 1]));
              }
              break;
            }
          case 'V':
            {
              int last = count - 1;
              for (int k = 0; k <= last; k++) {
                list.add(new VerticalToNode(args[k]));
              }
              break;
            }
          case 'Z':
          case 'z':
            {
              // Adds the shared singleton and ignores any count left from an earlier command.
              list.add(CloseNode.INSTANCE);
              break;
            }
          case 'a':
            {
              int last = count - 7;
              for (int k = 0; k <= last; k += 7) {
                list.add(new RelativeArcToNode(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                    Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]));
              }
              break;
            }
          case 'c':
            {
              int last = count - 6;
              for (int k = 0; k <= last; k += 6) {
                list.add(new RelativeCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
              }
              break;
            }
          case 'h':
            {
              int last = count - 1;
              for (int k = 0; k <= last; k++) {
                list.add(new RelativeHorizontalToNode(args[k]));
              }
              break;
            }
          case 'l':
            {
              int last = count - 2;
              for (int k = 0; k <= last; k += 2) {
                list.add(new RelativeLineTo(args[k], args[k + 1]));
              }
              break;
            }
          case 'm':
            {
              int last = count - 2;
              if (last >= 0) {
                list.add(new RelativeMoveTo(args[0], args[1]));
                for (; pairIndex <= last; pairIndex += 2) {
                  list.add(new RelativeLineTo(args[pairIndex], args[pairIndex + 1]));
                }
              }
              break;
            }
          case 'q':
            {
              int last = count - 4;
              for (int k = 0; k <= last; k += 4) {
                list.add(new RelativeQuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]));
              }
              break;
            }
          case 's':
            {
              int last = count - 4;
              for (int k = 0; k <= last; k += 4) {
                list.add(new RelativeReflectiveCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]));
              }
              break;
            }
          case 't':
            {
              int last = count - 2;
              for (int k = 0; k <= last; k += 2) {
                list.add(new RelativeReflectiveQuadToNode(args[k], args[k + 1]));
              }
              break;
            }
          case 'v':
            {
              int last = count - 1;
              for (int k = 0; k <= last; k++) {
                list.add(new RelativeVerticalToNode(args[k]));
              }
              break;
            }
          default:
            // Letters with no case above, such as 'x' or 'B', pass the command scan and end here,
            // so the whole parse throws.
            throw new IllegalArgumentException("Unknown command for: " + command);
        }
        index = next;
      } else {
        index = next;
      }
    }
    return list;
  }

  /**
   * Drops the six-character short prefix, so "gcm.n.title" becomes "title". Other strings,
   * including the long form, are returned unchanged.
   */
  public static String stripGcmPrefix(String s) {
    return s.startsWith("gcm.n.") ? s.substring(6) : s;
  }

  /**
   * Writes a length-delimited field: first the tag with wire type 2, then the serialized size,
   * then the body, which the schema writes back through this object. The size written must match
   * what the schema then writes.
   */
  public final void writeMessage(int fieldNumber, Object message, Schema schema) {
    SerializableMessage serializableMessage = (SerializableMessage) message;
    ProtoOutput protoOutput = (ProtoOutput) this.delegate;
    protoOutput.writeTag(fieldNumber, 2);
    protoOutput.writeSize(serializableMessage.getSerializedSize(schema));
    schema.writeTo(serializableMessage, this);
  }

  /**
   * The name is checked before the value, and the pair is added only after both checks return.
   */
  public final void validateKeyValue(String name, String value) {
    HeaderChecks.checkName(name);
    HeaderChecks.checkValue(value, name);
    HeaderChecks.addLenient(this, name, value);
  }

  public void onPanelEvent(int i, Panel panel, String str, Bundle bundle) {
  }

  @Override
  public final void removeCallbacks(Token token, Callback callback) {
    ((HandlerHolder) this.delegate).handler.removeCallbacksAndMessages(token);
  }

  @Override
  public final boolean onMenuItemSelected(Token token, MenuItem menuItem) {
    MenuItemClickListener listener = ((ActionMenuView) this.delegate).G;
    if (listener != null) {
      Toolbar toolbar = (Toolbar) ((ToolbarMenuItemClickAdapter) listener).toolbar;
      Iterator it = ((CopyOnWriteArrayList) toolbar.M.j).iterator();
      boolean zOnMenuItemSelected;
      while (true) {
        if (!it.hasNext()) {
          ToolbarItemClickListener clickListener = toolbar.O;
          zOnMenuItemSelected = clickListener != null
              ? ((ActionBarMenuClicker) clickListener).actionBar.windowCallback.wrapped.onMenuItemSelected(0, menuItem)
              : false;
          break;
        }
        if (((MenuProviderEntry) it.next()).provider.isHandled()) {
          zOnMenuItemSelected = true;
          break;
        }
      }
      if (zOnMenuItemSelected) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Each 5-byte prefix gets its own primitives followed by those stored under the root key.
   * Example: a prefix with two primitives and a root list of one gives a three-element list with
   * the prefix's two first. Lists are copied and unmodifiable, so later addPrimitive calls do not
   * change a built table.
   */
  public final PrefixTable buildPrefixTable() {
    HashMap primitivesByIdentifier = (HashMap) this.delegate;
    // The root list may be absent, in which case one shared empty list is used.
    List listMayBeEmpty = (List) primitivesByIdentifier.get(PrefixTable.ROOT_KEY);
    List listByPrefix;
    if (listMayBeEmpty != null) {
      listByPrefix = Collections.unmodifiableList(new ArrayList<>(listMayBeEmpty));
    } else {
      listByPrefix = Collections.emptyList();
    }
    ArrayList arrayList = new ArrayList<>();
    for (Map.Entry entry : (Set<Map.Entry>) primitivesByIdentifier.entrySet()) {
      // Keys of any other length, the root included, are skipped; the root list is passed to the
      // table separately.
      if (((PrefixKey) entry.getKey()).bytes.length == 5) {
        long prefixAsLong = PrefixTable.packPrefix(((PrefixKey) entry.getKey()).toBytes());
        int size = ((List) entry.getValue()).size();
        int capacity = listByPrefix.size() + size;
        ArrayList arrayList2 = new ArrayList<>(capacity);
        arrayList2.addAll((Collection) entry.getValue());
        arrayList2.addAll(listByPrefix);
        List values = Collections.unmodifiableList(arrayList2);
        arrayList.add(new PrefixEntry(prefixAsLong, values));
      }
    }
    // Entries are sorted before being split into parallel arrays, so keys[i] and lists[i] stay
    // paired.
    arrayList.sort(new EntryComparator((byte) 6));
    long[] jArr = new long[arrayList.size()];
    List[] listArr = new List[arrayList.size()];
    for (int i = 0; i < arrayList.size(); i++) {
      jArr[i] = ((PrefixEntry) arrayList.get(i)).key;
      listArr[i] = ((PrefixEntry) arrayList.get(i)).values;
    }
    return new PrefixTable(jArr, listArr, listByPrefix);
  }

  public Panel findPanel(int i) {
    return null;
  }

  /**
   * Reads a long and adjusts its low six bits: values below 16 pass through and the rest are
   * raised by one. Example: low bits 20 become 21, while 5 stays 5.
   */
  public final long readLong() {
    int flags = ColorCodec.flags;
    long value = ((Parcel) this.delegate).readLong();
    long colorSpaceId = 0x3fL & value;
    if (colorSpaceId < 16L) {
      return value;
    }
    return value & ~0x3fL | colorSpaceId + 1L;
  }

  /**
   * One marker byte decides whether a float follows. A byte of 1 or 2 selects a type placed in the
   * upper 32 bits, and the float is then read. Any other byte returns UNSPECIFIED without reading
   * a float, so where the parcel ends up depends on that byte.
   */
  public final long readDimension() {
    Parcel parcel = (Parcel) this.delegate;
    byte b = parcel.readByte();
    long type;
    if (b == 1) {
      type = 4294967296L;
    } else if (b == 2) {
      type = 8589934592L;
    } else {
      type = 0L;
    }
    if (TextSizeTypes.isSame(type, 0L)) {
      return TextSizes.UNSPECIFIED;
    }
    return TextSizePacking.pack(type, parcel.readFloat());
  }

  public Panel findTab(int i) {
    return null;
  }

  /**
   * Keys the model by a fixed prefix plus the owner's key. An owner with a null key causes an
   * error report, and gets null if that call returns.
   */
  public final ViewModelResult getViewModel(ViewModelOwner viewModelOwner) {
    ViewModelStore viewModelStore = (ViewModelStore) this.delegate;
    String canonicalName = viewModelOwner.getKey();
    if (canonicalName != null) {
      return viewModelStore.get(viewModelOwner, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }
    StateErrorsAndAlignment.error("Local and anonymous classes can not be ViewModels");
    return null;
  }

  @Override
  public final void postDelayedCallback(Token token, Callback callback) {
    HandlerHolder holder = (HandlerHolder) this.delegate;
    Handler handler = holder.handler;
    QueuedItem none = null;
    handler.removeCallbacksAndMessages(null);
    ArrayList arrayList = holder.queue;
    int size = arrayList.size();
    int i = 0;
    while (true) {
      if (i >= size) {
        i = -1;
        break;
      }
      if (token == ((QueuedItem) arrayList.get(i)).token) {
        break;
      }
      i++;
    }
    if (i == -1) {
      return;
    }
    i++;
    QueuedItem nextItem = i < arrayList.size() ? (QueuedItem) arrayList.get(i) : none;
    handler.postAtTime(new DelayedRunnable(this, nextItem, callback, token), token, SystemClock.uptimeMillis() + 200L);
  }

  /**
   * "1" gives true, and so does "true" in any case through Boolean.parseBoolean. A missing key or
   * any other text gives false.
   */
  public final boolean getBoolean(String str) {
    String rawValue = getRawValue(str);
    return "1".equals(rawValue) || Boolean.parseBoolean(rawValue);
  }

  /**
   * Gives null for a missing or empty value. A value that is not an integer is logged under the
   * short key and also gives null.
   */
  public final Integer getInteger(String str) {
    String rawValue = getRawValue(str);
    if (!TextUtils.isEmpty(rawValue)) {
      try {
        return Integer.valueOf(Integer.parseInt(rawValue));
      } catch (NumberFormatException unused) {
        Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + rawValue + ") into an int");
      }
    }
    return null;
  }

  @Override
  public final void dismiss(Token token) {
    // The call is forwarded only when the menu view holds a callback; otherwise it is dropped.
    ActionCallback callback = ((ActionMenuView) this.delegate).B;
    if (callback != null) {
      callback.dismiss(token);
    }
  }

  /**
   * Gives null for a missing or empty value. Malformed JSON is logged with the raw text and also
   * gives null.
   */
  public final JSONArray getJsonArray(String str) {
    String rawValue = getRawValue(str);
    if (!TextUtils.isEmpty(rawValue)) {
      try {
        return new JSONArray(rawValue);
      } catch (JSONException unused) {
        Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + rawValue + ", falling back to default");
      }
    }
    return null;
  }

  /**
   * Holds this object's lock and then the inner manager's lock while the builder is turned into a
   * keyset. The delegate must be a NotificationParams whose own delegate is the builder.
   */
  public final synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
    NotificationParams manager = (NotificationParams) this.delegate;
    KeysetHandle keysetHandle;
    synchronized (manager) {
      keysetHandle = KeysetHandle.fromKeyset((Keyset) ((ProtoMessage) manager.delegate).build());
    }
    return keysetHandle;
  }

  /**
   * The literal value wins; otherwise the "_loc_key" resource is looked up in package packageName.
   * Unreadable "_loc_args" JSON falls back to the unformatted string, and a missing resource or
   * format argument yields null.
   */
  public final String getLocalizedString(Resources resources, String packageName, String key) {
    String rawValue = getRawValue(key);
    if (!TextUtils.isEmpty(rawValue)) {
      return rawValue;
    }
    String rawValue2 = getRawValue(key.concat("_loc_key"));
    if (TextUtils.isEmpty(rawValue2)) {
      return null;
    }
    int identifier = resources.getIdentifier(rawValue2, "string", packageName);
    // getIdentifier returns 0 when the package has no string resource of that name, and the lookup
    // then ends with null.
    if (identifier == 0) {
      Log.w("NotificationParams", new StringBuilder(stripGcmPrefix(key.concat("_loc_key"))).append(" resource not found: ").append(key).append(" Default value will be used.").toString());
      return null;
    }
    JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
    String[] strArr = jsonArray == null ? null : new String[jsonArray.length()];
    if (strArr != null) {
      // Each JSON element is turned into a string by optString, in order, to fill the format
      // arguments.
      for (int i = 0; i < strArr.length; i++) {
        strArr[i] = jsonArray.optString(i);
      }
    }
    if (strArr != null) {
      try {
        return resources.getString(identifier, strArr);
      } catch (MissingFormatArgumentException e) {
        Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
        return null;
      }
    }
    // Reached only when no _loc_args array could be read; the resource is returned without
    // formatting.
    return resources.getString(identifier);
  }

  /**
   * Tries the exact key first. Only when it is missing and starts with gcm.n. is the
   * gcm.notification. spelling tried, and it is used only if present. Example: with only
   * gcm.notification.title set, gcm.n.title returns its value; with neither set, the result is
   * null.
   */
  public final String getRawValue(String key) {
    String notificationKey;
    Bundle bundle = (Bundle) this.delegate;
    if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
      if (!key.startsWith("gcm.n.")) {
        notificationKey = key;
      } else {
        notificationKey = key.replace("gcm.n.", "gcm.notification.");
      }
      if (bundle.containsKey(notificationKey)) {
        key = notificationKey;
      }
    }
    return bundle.getString(key);
  }

  /**
   * Copies the bundle, then drops every key except "from" and those starting with google.c.a. Keys
   * are taken from the original, so removing them from the copy does not disturb the loop.
   */
  public final Bundle copyFilteredBundle() {
    Bundle bundle = (Bundle) this.delegate;
    Bundle bundle2 = new Bundle(bundle);
    for (String str : bundle.keySet()) {
      if (!str.startsWith("google.c.a.") && !str.equals("from")) {
        bundle2.remove(str);
      }
    }
    return bundle2;
  }

  public boolean handleCommand(int i, int i2, Bundle bundle) {
    return false;
  }

  /**
   * Appends to this prefix's list, creating the list on first use, and keeps duplicates in
   * insertion order. Only 0- and 5-byte prefixes pass the length check; for any other length
   * nothing is stored.
   */
  public final void addPrimitive(PrefixKey prefix, Object primitive) {
    Objects.requireNonNull(prefix, "prefix must be non-null");
    Objects.requireNonNull(primitive, "primitive must be non-null");
    byte[] bytes = prefix.bytes;
    if (bytes.length != 0 && bytes.length != 5) {
      Checks.fail("PrefixMap only supports 0 and 5 byte prefixes");
      return;
    }
    ((List) ((HashMap) this.delegate).computeIfAbsent(prefix, new NewListFunction())).add(primitive);
  }

  /**
   * The list alternates names and values, and names match case-insensitively. A match removes the
   * name and then its value from the same index. Stepping i back by two makes the loop revisit
   * that index, so back-to-back matches are not skipped. Example: [A,1,a,2,B,3] with "a" becomes
   * [B,3].
   */
  public final void removeAll(String name) {
    ArrayList namesAndValues = (ArrayList) this.delegate;
    for (int i = 0; i < namesAndValues.size(); i += 2) {
      if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
        namesAndValues.remove(i);
        namesAndValues.remove(i);
        i -= 2;
      }
    }
  }

  /**
   * Completes the future only if it has no result yet: the compare-and-set from null succeeds at
   * most once, and only then is complete called. Otherwise the exception is dropped.
   */
  public final void setException(Exception exc) {
    SettableFutureImpl future = (SettableFutureImpl) this.delegate;
    FailureHolder failure = new FailureHolder(exc);
    if (AbstractFutureImpl.ATOMIC_HELPER.casValue(future, null, failure)) {
      AbstractFutureImpl.complete(future);
    }
  }

  public NotificationParams(ProtoOutput wrapper) {
    // A null output is rejected by checkNotNull before it is stored.
    ParseUtils.checkNotNull(wrapper);
    this.delegate = wrapper;
  }

  public NotificationParams(Object delegate) {
    this.delegate = delegate;
  }

  public NotificationParams(ModelStore store, ModelFactory factory, ModelExtras extras) {
    ViewModelStore viewModelStore = new ViewModelStore(store, factory, extras);
    this.delegate = viewModelStore;
  }

  /**
   * A null keyset name causes an error report followed by throw null, which raises a
   * NullPointerException. The delegate becomes the builder's manager.
   */
  public NotificationParams(KeysetManagerBuilder builder) {
    Context context = (Context) builder.context;
    String keysetName = (String) builder.keysetName;
    String prefFileName = (String) builder.prefFileName;
    if (keysetName == null) {
      StateErrorsAndAlignment.error("keysetName cannot be null");
      throw null;
    }
    Context applicationContext = context.getApplicationContext();
    if (prefFileName == null) {
      PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
    } else {
      applicationContext.getSharedPreferences(prefFileName, 0).edit();
    }
    this.delegate = (NotificationParams) builder.keysetManager;
  }

  /**
   * Leaves the delegate null, so any method that reads through it throws a NullPointerException
   * until the field is set.
   */
  public NotificationParams() {}
}
