/*
 * Dispatches a no-argument function reference on its type byte: the bound receiver is cast to the
 * class that branch expects and one action runs on it. Most branches update a state flow or launch
 * work in the receiver's view-model scope and return Unit. Branches 1, 2 and 4 return a computed
 * value instead, and branch 3 flushes queued focus changes. The type is fixed at construction, so
 * a receiver of the wrong class for its byte fails at the cast.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import androidx.collection.MutableScatterSet;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionRunner extends FunctionReferenceBase implements Callback {
  /**
   * Selects the branch in invoke; any value other than 0 to 11 falls to the default branch.
   */
  public final byte type;

  public ActionRunner(int arity, Object receiver, Class owner, String name, String signature,
      int flags, byte type) {
    super(arity, receiver, owner, name, signature, flags);
    this.type = type;
  }

  @Override
  public final Object invoke() {
    byte type = this.type;
    Unit unit = Unit.INSTANCE;
    ContentCaptureSessionCompat capture = null;
    Object receiver = this.receiver;
    switch (type) {
      case 0:
        {
          CodeViewModel viewModel = (CodeViewModel) receiver;
          MutableStateFlow state = viewModel.state;
          CodeState value = (CodeState) state.getValue();
          // While a submission is running the call does nothing; the guard reads a snapshot, so
          // the later update still goes through compareAndSet.
          if (!value.isSubmitting) {
            // Only a code of exactly eight characters is submitted: the state is copied with true
            // in the third argument, and the launched block receives the snapshot read before the
            // update. Any other length copies the state with false and EmptyItems.INSTANCE and
            // starts nothing.
            if (value.code.length() == 8) {
              // retry the compare-and-set until the state update wins
              Object current;
              while (!state.compareAndSet(current = state.getValue(), CodeState.copy((CodeState) current, null, false, true, null, 3))) {}
              CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new SuspendBlock(viewModel, value, null, (byte) 2), 3);
            } else {
              Object current;
              while (!state.compareAndSet(current = state.getValue(), CodeState.copy((CodeState) current, null, false, false, EmptyItems.INSTANCE, 7))) {}
            }
          }
          return unit;
        }
      case 1:
        {
          View view = (View) receiver;
          // Returns null below API 29 or when the view has no session; only API 30 and later also
          // run the prepare step before the session is looked up.
          int sdk = Build.VERSION.SDK_INT;
          if (sdk >= 30) {
            ContentCaptureApi30.prepare(view);
          }
          if (sdk >= 29) {
            ContentCaptureSession session = ContentCaptureHelper.getSession(view);
            if (session != null) {
              capture = new ContentCaptureSessionCompat(session, view);
            }
          }
          return capture;
        }
      case 2:
        return ((ValueProvider) receiver).getValue();
      case 3:
        {
          // Drains the queued focus targets and event nodes: notifications go out first, then both
          // sets are cleared and the scheduled flag is reset so another flush can be queued.
          FocusInvalidator invalidator = (FocusInvalidator) receiver;
          MutableScatterSet targets = invalidator.targets;
          MutableScatterSet eventNodes = invalidator.eventNodes;
          FocusCoordinator coordinator = invalidator.coordinator;
          FocusTarget active = coordinator.getActiveTarget();
          FocusStatus inactive = FocusStatus.Inactive;
          if (active == null) {
            // nothing is focused: every pending event node is told it is inactive
            Object[] elements = eventNodes.elements;
            long[] metadata = eventNodes.metadata;
            // A control byte below 128 marks an occupied slot, and the group test skips words
            // whose slots are all unoccupied. For index < lastIndex, ~(index - lastIndex) is
            // non-negative, so count is 8; at index == lastIndex it is ~0 = -1, >>> 31 gives 1,
            // count becomes 7 and the loop ends after that word.
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
              int index = 0;
              while (true) {
                long word = metadata[index];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  int count = 8 - (~(index - lastIndex) >>> 31);
                  for (int slot = 0; slot < count; slot++) {
                    if ((word & 0xffL) < 128L) {
                      ((FocusEventListener) elements[(index << 3) + slot]).onFocusEvent(inactive);
                    }
                    word >>= 8;
                  }
                  if (count != 8) {
                    break;
                  }
                }
                if (index == lastIndex) {
                  break;
                }
                index++;
              }
            }
          } else if (active.isAttached) {
            // Only a target that was itself queued is invalidated; its state is read afterwards so
            // the notifications carry the updated value.
            if (targets.contains(active)) {
              active.invalidateFocus();
            }
            FocusStatus status = active.getFocusState();
            if (!active.node.isAttached) {
              Errors.illegalState("visitAncestors called on an unattached node");
            }
            TreeNode current = active.node;
            HostNode host = NodeUtils.requireHost(active);
            // Counts nodes carrying bit 0x400 met so far, including the target's own node. Event
            // nodes met while the count is at most 1 get the target's status; those above a second
            // such node get ActiveParent. E.g. target, listener, another 0x400 node, listener: the
            // first listener gets the status, the second ActiveParent.
            int focusTargets = 0;
            // walk the ancestors, notifying event nodes with the state seen from their position
            while (host != null) {
              // A host whose aggregate child kinds share no bit with 0x1400 is skipped without
              // walking its nodes.
              if ((host.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
                for (; current != null; current = current.parent) {
                  int kinds = current.kindSet;
                  if ((kinds & 0x1400) != 0) {
                    if ((kinds & 0x400) != 0) {
                      focusTargets++;
                    }
                    if (current instanceof FocusEventListener && eventNodes.contains(current)) {
                      if (focusTargets <= 1) {
                        ((FocusEventListener) current).onFocusEvent(status);
                      } else {
                        ((FocusEventListener) current).onFocusEvent(FocusStatus.ActiveParent);
                      }
                      // Removing each notified node keeps the final sweep from also sending it
                      // Inactive.
                      eventNodes.remove(current);
                    }
                  }
                }
              }
              // Moves to the parent host and resumes from the tail of its node list; when the
              // parent has no list, current becomes null so that host's nodes are not walked.
              host = host.parentNode();
              if (host != null) {
                NodeList nodes = host.nodes;
                if (nodes != null) {
                  current = nodes.tail;
                  continue;
                }
              }
              current = null;
            }
            // the remaining event nodes are not ancestors of the focused target
            Object[] elements = eventNodes.elements;
            long[] metadata = eventNodes.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
              int index = 0;
              while (true) {
                long word = metadata[index];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  int count = 8 - (~(index - lastIndex) >>> 31);
                  for (int slot = 0; slot < count; slot++) {
                    if ((word & 0xffL) < 128L) {
                      ((FocusEventListener) elements[(index << 3) + slot]).onFocusEvent(inactive);
                    }
                    word >>= 8;
                  }
                  if (count != 8) {
                    break;
                  }
                }
                if (index == lastIndex) {
                  break;
                }
                index++;
              }
            }
          }
          // Runs after the notifications in both focus branches: focus is cleared when no target
          // is active or the root reports Inactive.
          if (coordinator.getActiveTarget() == null || coordinator.root.getFocusState() == inactive) {
            coordinator.clearFocus();
          }
          // Both sets are cleared only after every notification, and scheduled is reset last.
          targets.clear();
          eventNodes.clear();
          invalidator.scheduled = false;
          return unit;
        }
      case 4:
        return FocusTarget.resolve(((FocusHolder) receiver).target);
      case 5:
        {
          StopViewModel viewModel = (StopViewModel) receiver;
          // Launch returns without waiting, so the second task does not wait for the first.
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new SyncTask(viewModel, null, (byte) 2), 3);
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new SyncTask(viewModel, null, (byte) 3), 3);
          return unit;
        }
      case 6:
        ((CallbackHolder) receiver).callback.invoke(null);
        return unit;
      case 7:
        {
          ResettableViewModel viewModel = (ResettableViewModel) receiver;
          MutableStateFlow state = viewModel.state;
          // The state is set to IdleState before the task is launched, so collectors can see Idle
          // before the task changes anything.
          state.setValue(IdleState.INSTANCE);
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new SuspendBlock(viewModel, null, (byte) 26), 3);
          return unit;
        }
      case 8:
        ((RefreshController) receiver).refresh();
        return unit;
      case 9:
        {
          Completable viewModel = (Completable) receiver;
          MutableStateFlow flag = viewModel.flag;
          Boolean value = Boolean.FALSE;
          // The flag is set to false before the task is launched.
          flag.setValue(value);
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new FlagTask(viewModel, null, (byte) 1), 3);
          return unit;
        }
      case 10:
        {
          Completable viewModel = (Completable) receiver;
          // Cases 10 and 11 launch FlagTask with different type bytes and leave the flag
          // untouched.
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new FlagTask(viewModel, null, (byte) 4), 3);
          return unit;
        }
      case 11:
        {
          Completable viewModel = (Completable) receiver;
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new FlagTask(viewModel, null, (byte) 0), 3);
          return unit;
        }
      default:
        {
          ReenterViewModel viewModel = (ReenterViewModel) receiver;
          CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new LaunchTask(viewModel, null, (byte) 14), 3);
          return unit;
        }
    }
  }
}
