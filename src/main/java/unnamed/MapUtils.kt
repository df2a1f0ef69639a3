/*
 * Gathers unrelated top-level helpers: Tink serialization and parsing for AES-CTR-HMAC keys and
 * parameters, a 16-byte one-time-key authenticator, Compose focus traversal, list and pinning
 * composables, channel and coroutine-context helpers, and bitmap drawing for map markers. The
 * crypto helpers form round trips: serializeKey/parseKey and serializeParameters/parseParameters
 * share one type URL, and toHashType/toHmacParams and toVariant/toOutputPrefixType convert enums
 * in each direction. The focus functions call one another: moveFocus clears the old path through
 * clearChildFocus, and visitAncestorsForFocus reaches dispatchFocusEnter and dispatchFocusRequest,
 * which run a node's exit or enter callback under a re-entry flag. Marker data flows from
 * buildMapLabel or a StopItem through createBusMarker or createStopMarker and createIconMarker
 * into createLabeledMarker, which draws the bitmap.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Display
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.proto.HashType
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException
import com.schoolbusnow.student.R
import java.security.GeneralSecurityException
import java.text.Collator
import java.util.Arrays
import okhttp3.Headers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.reflect.KClass

/**
 * A flags word of zero sets no bit. For example, createIconMarker called with flags 0 keeps the
 * caller's alpha because bit 0x40 is clear.
 */
const val NO_FLAGS = 0

/**
 * The four Tink registrations below pair AesCtrHmacParameters and AesCtrHmacKey with the same type
 * URL that serializeKey writes and parseKey checks. Each registration gets its own
 * TinkKeyFunctions tag byte.
 */
@JvmField
val aesParamsSerializer: TinkParametersSerializer = TinkParametersSerializer(AesCtrHmacParameters::class.java, TinkKeyFunctions(19.toByte()))

@JvmField
val aesParamsParser: TinkParametersParser = TinkParametersParser("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", TinkKeyFunctions(20.toByte()))

@JvmField
val aesKeySerializer: TinkKeySerializer = TinkKeySerializer(AesCtrHmacKey::class.java, TinkKeyFunctions(21.toByte()))

@JvmField
val aesKeyParser: TinkKeyParser = TinkKeyParser("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", TinkKeyFunctions(22.toByte()))

@JvmField
val cornerStyle: ShapeKeyTokens = ShapeKeyTokens.CornerFull

const val unitScale = 1.0f

@JvmField
val firstContentLambda: TintSpec = TintSpec(640187355, false, FoldCopiesAndEmptyBodies(24.toByte()))

@JvmField
val secondContentLambda: TintSpec = TintSpec(-7467434, false, FoldCopiesAndEmptyBodies(25.toByte())).also {
    TintSpec(498439691, false, EmptyComposableBody(28.toByte()))
}

@JvmField
val placeholderInstance: PlaceholderInstance = PlaceholderInstance(9.toByte())

@JvmField
val sharedInstance: SharedSingleton = SharedSingleton()

/**
 * A shared zero-length array, so code that needs an empty stack trace does not have to allocate
 * one.
 */
@JvmField
val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

@JvmField
val noneStatus: NamedConstant = NamedConstant("NONE", 8.toByte())

@JvmField
val pendingStatus: NamedConstant = NamedConstant("PENDING", 8.toByte())

/**
 * These Compose converters let the animation system interpolate each type. Scalars (Float, Int,
 * Dp) map to one-dimensional vectors, two-part values such as offsets and sizes map to two, and
 * Rect's four edges map to four.
 */
@JvmField
val pairOne: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

@JvmField
val pairTwo: TwoWayConverter<Int, AnimationVector1D> = Int.VectorConverter

@JvmField
val pairThree: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter

@JvmField
val pairFour: TwoWayConverter<androidx.compose.ui.unit.DpOffset, AnimationVector2D> = androidx.compose.ui.unit.DpOffset.VectorConverter

@JvmField
val pairFive: TwoWayConverter<Size, AnimationVector2D> = Size.VectorConverter

@JvmField
val pairSix: TwoWayConverter<androidx.compose.ui.geometry.Offset, AnimationVector2D> = androidx.compose.ui.geometry.Offset.VectorConverter

@JvmField
val pairSeven: TwoWayConverter<IntOffset, AnimationVector2D> = IntOffset.VectorConverter

@JvmField
val pairEight: TwoWayConverter<IntSize, AnimationVector2D> = IntSize.VectorConverter

@JvmField
val pairNine: TwoWayConverter<androidx.compose.ui.geometry.Rect, AnimationVector4D> = androidx.compose.ui.geometry.Rect.VectorConverter

/**
 * Delegates to createLabeledMarker with no tint and no rotation. Bit 0x40 of flags overrides alpha
 * with 1.0. createStopMarker passes 48 (0x30), which leaves that bit clear, so a dimmed stop keeps
 * its 0.3 alpha.
 */
fun createIconMarker(
    context: Context,
    iconRes: Int,
    sizeDp: Float,
    label: String?,
    alpha: Float,
    flags: Int,
): MarkerBitmap? {
    return createLabeledMarker(context, iconRes, sizeDp, label, null, 0.0f, if ((flags and 0x40) != 0) 1.0f else alpha)
}

/**
 * Works in two passes. First the map is narrowed to entries whose NavArgument has to be supplied,
 * then the surviving keys are kept when predicate returns true. The LinkedHashMap keeps the map's
 * iteration order, so for {a: required, b: has default, c: required} and a predicate that accepts
 * everything, the result is [a, c].
 */
fun collectPendingKeys(map: Map<*, *>, predicate: UnaryFunction): ArrayList<Any?> {
    val filtered = LinkedHashMap<Any?, Any?>()
    for (entry in map.entries) {
        // Keeps entries whose NavArgument is neither nullable nor has a default value. Keys must be Strings, since the
        // predicate receives them as such.
        val value = entry.value as NavArgument?
        val flag: Boolean = value?.isNullable!!
        if (!flag && !value!!.isDefaultValuePresent) {
            filtered[entry.key] = entry.value
        }
    }
    val result = ArrayList<Any?>()
    for (key in filtered.keys) {
        // The predicate is expected to return a Boolean, because its result is cast before use.
        if (predicate.invoke(key as String) as Boolean) {
            result.add(key)
        }
    }
    return result
}

/**
 * Checks an alternating name/value list and trims it before passing it to OkHttp's
 * Headers.headersOf, which receives the trimmed strings.
 */
fun buildHeaders(vararg headers: String?): Headers? {
    val namesAndValues = arrayOf(*headers)
    // An odd count returns null after Preconditions.throwIllegalArgument, and so does any null element.
    if (namesAndValues.size % 2 == 0) {
        // Each element of this copy is trimmed in place before any check runs. For example, "
        // Accept " becomes "Accept", so surrounding whitespace never reaches checkName or
        // checkValue.
        val trimmed = namesAndValues.copyOf()
        for (i in trimmed.indices) {
            val value = trimmed[i]
            if (value == null) {
                Preconditions.throwIllegalArgument("Headers cannot be null")
                return null
            }
            trimmed[i] = value.trim().toString()
        }
        @Suppress("UNCHECKED_CAST")
        val checked = trimmed as Array<String>
        // last is the final even index. Four strings give last = 2, so the pairs (0,1) and (2,3)
        // are checked. The last >= 0 guard skips the loop when there is no pair to check.
        val last = ProgressionUtil.getProgressionLastElement(0, checked.size - 1, 2)
        if (last >= 0) {
            var i = 0
            while (true) {
                val name = checked[i]
                val value = checked[i + 1]
                // Each name is checked before its value, and checkValue also receives the name.
                FloatPackingAndHeaderChecks.checkName(name)
                FloatPackingAndHeaderChecks.checkValue(value, name)
                if (i == last) {
                    break
                }
                i += 2
            }
        }
        return Headers.headersOf(*checked)
    }
    Preconditions.throwIllegalArgument("Expected alternating header names and values")
    return null
}

/**
 * Rebuilds AesCtrHmacParameters and the key from the proto. Key sizes come from the byte lengths
 * of the stored key values, so a 32-byte AES value and a 32-byte HMAC value give aesKeySizeBytes
 * 32 and hmacKeySizeBytes 32. IV size, tag size and hash come from the params messages, and the
 * variant comes from the output prefix type through toVariant.
 */
@Throws(GeneralSecurityException::class)
fun parseKey(serialization: ProtoKeySerialization): AesCtrHmacKey? {
    // The type URL must match the one serializeKey writes. Any other URL returns null after Preconditions.throwIllegalArgument.
    if ((serialization.typeUrl as String).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
        try {
            val key = AesCtrHmacAeadKeyProto.parseFrom(serialization.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
            // The outer message and both inner keys must each have version 0. serializeKey never
            // sets a version, so its output passes, because protobuf scalar fields default to 0.
            if (key.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            if (key.getAesCtrKey().getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
            }
            if (key.getHmacKey().getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
            }
            val builder = AesCtrHmacParameters.builder()
            builder.setAesKeySizeBytes(key.getAesCtrKey().getKeyValue().size())
            builder.setHmacKeySizeBytes(key.getHmacKey().getKeyValue().size())
            builder.setIvSizeBytes(key.getAesCtrKey().getParams().getIvSize())
            builder.setTagSizeBytes(key.getHmacKey().getParams().getTagSize())
            builder.hashType = toHashType(key.getHmacKey().getParams().getHash())
            builder.variant = toVariant(serialization.outputPrefixType as OutputPrefixOrHashType)
            val parameters = builder.build()
            // The builder's fields are cleared first. Then the parameters, both secret byte
            // holders and the id requirement are set before build.
            val keyBuilder = TinkKeyBuilder(1.toByte(), false)
            keyBuilder.aesKeyBytes = null
            keyBuilder.hmacKeyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = parameters
            // Raw key bytes are copied out of the ByteStrings with toByteArray before they are
            // wrapped through PrefixKey.of.
            val aesBytes = key.getAesCtrKey().getKeyValue().toByteArray()
            keyBuilder.aesKeyBytes = SecretKeyBytes(PrefixKey.of(aesBytes), 2.toByte())
            val hmacBytes = key.getHmacKey().getKeyValue().toByteArray()
            keyBuilder.hmacKeyBytes = SecretKeyBytes(PrefixKey.of(hmacBytes), 2.toByte())
            keyBuilder.idRequirement = serialization.idRequirement as Int?
            return keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            ThrowHelpers.throwGeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
            return null
        }
    }
    Preconditions.throwIllegalArgument("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey")
    return null
}

/**
 * Reads the key-format message, in which key sizes are stored directly rather than taken from key
 * bytes as parseKey does. Of the version fields, only the HMAC key format's is checked.
 */
@Throws(GeneralSecurityException::class)
fun parseParameters(serialization: ProtoParametersSerialization): AesCtrHmacParameters? {
    val typeUrl = serialization.typeUrl as String
    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
        val format: AesCtrHmacAeadKeyFormatProto
        try {
            format = AesCtrHmacAeadKeyFormatProto.parseFrom(serialization.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: InvalidProtocolBufferException) {
            // The protobuf parse error is kept as the cause of the GeneralSecurityException.
            throw GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e)
        }
        if (format.getHmacKeyFormat().getVersion() == 0) {
            val builder = AesCtrHmacParameters.builder()
            builder.setAesKeySizeBytes(format.getAesCtrKeyFormat().getKeySize())
            builder.setHmacKeySizeBytes(format.getHmacKeyFormat().getKeySize())
            builder.setIvSizeBytes(format.getAesCtrKeyFormat().getParams().getIvSize())
            builder.setTagSizeBytes(format.getHmacKeyFormat().getParams().getTagSize())
            builder.hashType = toHashType(format.getHmacKeyFormat().getParams().getHash())
            builder.variant = toVariant(serialization.outputPrefixType as OutputPrefixOrHashType)
            return builder.build()
        }
        ThrowHelpers.throwGeneralSecurityException("Only version 0 keys are accepted")
        return null
    }
    Preconditions.throwIllegalArgument(StringConcat.concat("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ", typeUrl))
    return null
}

/**
 * Runs exit handling along the node's focused chain, deepest first. Ordinal 1, the branch whose
 * error text names ActiveParent, recurses into the active child, and this node's own onExit runs
 * only when the child yields None. Ordinal 2 returns Cancelled, and ordinals 0 and 3 return None.
 */
fun dispatchFocusEnter(node: FocusTargetNode, direction: Int): CustomDestinationResult? {
    val ordinal = node.getFocusState().ordinal
    val none = CustomDestinationResult.None
    if (ordinal != 0) {
        var result: CustomDestinationResult? = null
        val cancelled = CustomDestinationResult.Cancelled
        if (ordinal == 1) {
            val child = ComposeEffectHelpers.activeChild(node)
            if (child != null) {
                val childResult = dispatchFocusEnter(child, direction)
                if (childResult != none) {
                    result = childResult
                }
                if (result == null) {
                    // isProcessingCustomExit guards against re-entry: a nested enter dispatch on this
                    // node gets None instead of recursing. The finally block always resets it.
                    if (!node.isProcessingCustomExit) {
                        node.isProcessingCustomExit = true
                        try {
                            // The owner's active focus target is sampled before and after onExit.
                            // If the callback cancels the request, the result is Cancelled. If
                            // nothing changed or no target remains, it is None. If a different
                            // target is now active, the callback moved focus and the result is
                            // Redirected.
                            val focusProperties = node.fetchFocusProperties()
                            val request = CancelIndicatingFocusBoundaryScope(direction)
                            val focusOwner = ComposeUiHelpers.requireOwner(node).focusOwner as FocusOwner
                            val before = focusOwner.getActiveFocusTargetNode()
                            focusProperties.onExit.invoke(request)
                            val after = focusOwner.getActiveFocusTargetNode()
                            if (request.isCanceled) {
                                FocusRequester.Companion
                                return cancelled
                            }
                            if (before === after || after == null) {
                                return none
                            }
                            if (FocusRequester.Redirect === FocusRequester.Cancel) {
                                return cancelled
                            }
                            return CustomDestinationResult.Redirected
                        } finally {
                            node.isProcessingCustomExit = false
                        }
                    }
                    return none
                }
                return result
            }
            Preconditions.throwIllegalArgument("ActiveParent with no focused child")
            return null
        }
        if (ordinal == 2) {
            return cancelled
        }
        if (ordinal != 3) {
            ThrowHelpers.throwNoWhenBranchMatchedException()
            return null
        }
    }
    return none
}

/**
 * Uses the same sampling as dispatchFocusEnter, but around onEnter. For example, if onEnter
 * requests focus for another node, the active target differs after the call and Redirected is
 * returned.
 */
fun dispatchFocusRequest(node: FocusTargetNode, direction: Int): CustomDestinationResult {
    // isProcessingCustomEnter is the same re-entry guard as isProcessingCustomExit in dispatchFocusEnter,
    // here around the onEnter callback.
    if (!node.isProcessingCustomEnter) {
        node.isProcessingCustomEnter = true
        try {
            val focusProperties = node.fetchFocusProperties()
            val request = CancelIndicatingFocusBoundaryScope(direction)
            val focusOwner = ComposeUiHelpers.requireOwner(node).focusOwner as FocusOwner
            val before = focusOwner.getActiveFocusTargetNode()
            focusProperties.onEnter.invoke(request)
            val after = focusOwner.getActiveFocusTargetNode()
            if (request.isCanceled) {
                FocusRequester.Companion
                return CustomDestinationResult.Cancelled
            }
            if (before === after || after == null) {
                return CustomDestinationResult.None
            }
            if (FocusRequester.Redirect === FocusRequester.Cancel) {
                return CustomDestinationResult.Cancelled
            }
            return CustomDestinationResult.Redirected
        } finally {
            node.isProcessingCustomEnter = false
        }
    }
    return CustomDestinationResult.None
}

/**
 * Decides what happens when focus leaves a node toward its ancestors. For ordinal 1 it runs exit
 * handling down the active child chain. For ordinal 3 it finds the nearest focus-target ancestor
 * and, depending on that ancestor's ordinal, runs its onEnter (0), recurses into it (1 and 3) or
 * returns Cancelled (2). Ordinals 0 and 2 of the node itself give None.
 */
fun visitAncestorsForFocus(node: FocusTargetNode, direction: Int): CustomDestinationResult? {
    val ordinal = node.getFocusState().ordinal
    val none = CustomDestinationResult.None
    if (ordinal != 0) {
        var result: CustomDestinationResult? = null
        if (ordinal == 1) {
            val child = ComposeEffectHelpers.activeChild(node)
            if (child != null) {
                return dispatchFocusEnter(child, direction)
            }
            Preconditions.throwIllegalArgument("ActiveParent with no focused child")
            return null
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                if (!node.node.isAttached) {
                    error("visitAncestors called on an unattached node")
                }
                // Walk up the layout tree looking for the nearest focus target ancestor.
                var modifierNode: ModifierNode? = node.node.parent
                // modifierNode starts at the node's parent within its own layout node, so the node
                // itself is never matched as its own ancestor.
                var layoutNode: LayoutNode? = ComposeUiHelpers.requireLayoutNode(node)
                var found: ModifierNode?
                search@ while (true) {
                    if (layoutNode == null) {
                        found = null
                        break
                    }
                    // Only layout nodes whose aggregate mask includes the 0x400 bit are searched,
                    // nearest first. The first FocusTargetNode found ends the whole search.
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                        while (modifierNode != null) {
                            if ((modifierNode.kindSet and 0x400) != 0) {
                                var current: ModifierNode? = modifierNode
                                var stack: MutableVector? = null
                                while (current != null) {
                                    if (current is FocusTargetNode) {
                                        found = current
                                        break@search
                                    }
                                    // Delegating nodes are searched depth-first. With exactly one
                                    // matching delegate, the walk simply moves into it. With two
                                    // or more, the first one, already held in current, and every
                                    // later one are pushed onto a lazily created stack, and
                                    // ComposeUiHelpers.pop pops the next node.
                                    if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                        var delegate: ModifierNode? = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // ComposeUiHelpers.pop supplies the next candidate from the
                                    // stack. Once it gives null, the walk moves on to
                                    // modifierNode.parent.
                                    current = ComposeUiHelpers.pop(stack)
                                }
                            }
                            modifierNode = modifierNode.parent
                        }
                    }
                    // When the current layout node is exhausted, the search continues from the
                    // tail of the parent layout node's chain, so ancestors are visited nearest
                    // first.
                    layoutNode = layoutNode.parentNode()
                    if (layoutNode != null) {
                        val nodes = layoutNode.nodes
                        if (nodes != null) {
                            modifierNode = nodes.tail
                            continue
                        }
                    }
                    modifierNode = null
                }
                val focusTarget = found as FocusTargetNode?
                if (focusTarget == null) {
                    return none
                }
                // For example, an ancestor at ordinal 3 is first asked about its own ancestors.
                // Its onEnter runs through dispatchFocusRequest only when that yields None.
                val targetOrdinal = focusTarget.getFocusState().ordinal
                if (targetOrdinal != 0) {
                    if (targetOrdinal != 1) {
                        if (targetOrdinal != 2) {
                            if (targetOrdinal == 3) {
                                val ancestorResult = visitAncestorsForFocus(focusTarget, direction)
                                if (ancestorResult != none) {
                                    result = ancestorResult
                                }
                                if (result == null) {
                                    return dispatchFocusRequest(focusTarget, direction)
                                }
                                return result
                            }
                            ThrowHelpers.throwNoWhenBranchMatchedException()
                            return null
                        }
                        return CustomDestinationResult.Cancelled
                    }
                    return visitAncestorsForFocus(focusTarget, direction)
                }
                return dispatchFocusRequest(focusTarget, direction)
            }
            ThrowHelpers.throwNoWhenBranchMatchedException()
            return null
        }
    }
    return none
}

/**
 * Moves focus to node and fires the focus callbacks along both the old path and the new one. It
 * returns true only when node is still the owner's active target after every callback. A callback
 * that moves focus elsewhere makes it return false at the next check.
 */
fun moveFocus(node: FocusTargetNode): Boolean {
    val focusOwner = ComposeUiHelpers.requireOwner(node).focusOwner as FocusOwner
    val previous = focusOwner.getActiveFocusTargetNode()
    val previousState = node.getFocusState()
    // Requesting focus for the node that is already active only repeats its callback, with old and
    // new state equal.
    if (previous === node) {
        node.dispatchFocusCallbacks(previousState, previousState)
        return true
    }
    // The move goes ahead when the old target is a non-interop node, when the new node is an
    // interop host, or when the platform grants focus to the owner.
    if (previous != null && !previous.isInteropViewHost || node.isInteropViewHost || (ComposeUiHelpers.requireOwner(node).focusOwner as FocusOwner).platformFocusOwner.requestOwnerFocus()) {
        // Focus target ancestors of the currently focused node.
        var previousAncestors: MutableVector? = null
        if (previous != null) {
            // Filled nearest first, so later entries lie farther up the tree. The walk below is
            // the same delegate-aware search as in visitAncestorsForFocus, except that it collects
            // every match instead of stopping at the first.
            val ancestors = MutableVector(arrayOfNulls<FocusTargetNode>(16))
            previousAncestors = ancestors
            if (!previous.node.isAttached) {
                error("visitAncestors called on an unattached node")
            }
            var modifierNode: ModifierNode? = previous.node.parent
            var layoutNode: LayoutNode? = ComposeUiHelpers.requireLayoutNode(previous)
            while (layoutNode != null) {
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (modifierNode != null) {
                        if ((modifierNode.kindSet and 0x400) != 0) {
                            var current: ModifierNode? = modifierNode
                            var stack: MutableVector? = null
                            while (current != null) {
                                if (current is FocusTargetNode) {
                                    ancestors.add(current)
                                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                    var delegate: ModifierNode? = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = ComposeUiHelpers.pop(stack)
                            }
                        }
                        modifierNode = modifierNode.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val nodes = layoutNode.nodes
                    if (nodes != null) {
                        modifierNode = nodes.tail
                        continue
                    }
                }
                modifierNode = null
            }
        }
        // Split the new node's ancestors into those shared with the previous focus path and the rest.
        var sharedAncestors: Array<Any?> = arrayOfNulls(16)
        var newAncestors: Array<Any?> = arrayOfNulls(16)
        if (!node.node.isAttached) {
            error("visitAncestors called on an unattached node")
        }
        var modifierNode: ModifierNode? = node.node.parent
        var layoutNode: LayoutNode? = ComposeUiHelpers.requireLayoutNode(node)
        // previousOutside turns false when the old target is itself an ancestor of node. In that
        // case it is not cleared, and it is notified as a new ancestor instead.
        var previousOutside = true
        var sharedCount = 0
        var newCount = 0
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while (modifierNode != null) {
                    if ((modifierNode.kindSet and 0x400) != 0) {
                        var current: ModifierNode? = modifierNode
                        var stack: MutableVector? = null
                        while (current != null) {
                            val descend: Boolean
                            if (current is FocusTargetNode) {
                                // A focus target for which previousAncestors.remove returns true counts
                                // as shared with the old path. Every other one is a new ancestor.
                                if (CheckboxAndKotlinHelpers.areEqual(previousAncestors?.remove(current), true)) {
                                    val newSize = sharedCount + 1
                                    if (sharedAncestors.size < newSize) {
                                        val length = sharedAncestors.size
                                        // The array grows to twice its length or to the needed
                                        // size, whichever is larger. For example, 16 slots become
                                        // 32 when a 17th ancestor arrives.
                                        val grown = arrayOfNulls<Any>(Math.max(newSize, length shl 1))
                                        System.arraycopy(sharedAncestors, 0, grown, 0, length)
                                        sharedAncestors = grown
                                    }
                                    sharedAncestors[sharedCount] = current
                                    sharedCount = newSize
                                } else {
                                    val newSize = newCount + 1
                                    if (newAncestors.size < newSize) {
                                        val length = newAncestors.size
                                        val grown = arrayOfNulls<Any>(Math.max(newSize, length shl 1))
                                        System.arraycopy(newAncestors, 0, grown, 0, length)
                                        newAncestors = grown
                                    }
                                    newAncestors[newCount] = current
                                    newCount = newSize
                                }
                                if (current === previous) {
                                    previousOutside = false
                                }
                                descend = false
                            } else {
                                descend = true
                            }
                            if (descend && (current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                var delegate: ModifierNode? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = ComposeUiHelpers.pop(stack)
                        }
                    }
                    modifierNode = modifierNode.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            val nodes = layoutNode?.nodes
            modifierNode = if (nodes != null) nodes.tail else null
        }
        // When the old target lies outside node's path, its subtree is cleared with forced =
        // false. If clearChildFocus refuses, for example for ordinal 2 when not forced, nothing
        // changes and false is returned.
        if (!previousOutside || previous == null || clearChildFocus(previous, false)) {
            // Node's focus state is refreshed under read observation through FocusTargetLambda
            // before its ordinal is read.
            ReadObserver.observeReads(node, FocusTargetLambda(node, 5.toByte()))
            // Ordinals 1 and 3 make node the owner's active target. Ordinals 0 and 2 leave the
            // owner as it is.
            val ordinal = node.getFocusState().ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            ThrowHelpers.throwNoWhenBranchMatchedException()
                            return false
                        }
                        (ComposeUiHelpers.requireOwner(node).focusOwner as FocusOwner).setActiveFocusTargetNode(node)
                    }
                } else {
                    (ComposeUiHelpers.requireOwner(node).focusOwner as FocusOwner).setActiveFocusTargetNode(node)
                }
            }
            val inactive = FocusStatus.Inactive
            val active = FocusStatus.Active
            if (previousOutside && previous != null) {
                previous.dispatchFocusCallbacks(active, inactive)
            }
            val activeParent = FocusStatus.ActiveParent
            // After the shared ones were removed, only the ancestors of the old path remain in
            // previousAncestors. They are notified farthest first, each going from ActiveParent to
            // Inactive.
            if (previousAncestors != null) {
                var index = previousAncestors.size - 1
                val content = previousAncestors.content
                if (index < content.size) {
                    while (index >= 0) {
                        val ancestor = content[index] as FocusTargetNode
                        if (focusOwner.getActiveFocusTargetNode() !== node) {
                            return false
                        }
                        ancestor.dispatchFocusCallbacks(activeParent, inactive)
                        index--
                    }
                }
            }
            // New ancestors are also notified farthest first. The old target, if it is among them,
            // goes from Active to ActiveParent, and every other one goes from Inactive to
            // ActiveParent.
            newCount--
            if (newCount < newAncestors.size) {
                while (newCount >= 0) {
                    val ancestor = newAncestors[newCount] as FocusTargetNode
                    if (focusOwner.getActiveFocusTargetNode() !== node) {
                        return false
                    }
                    ancestor.dispatchFocusCallbacks(if (ancestor === previous) active else inactive, activeParent)
                    newCount--
                }
            }
            // Node receives its own callback last, going from the state read at the start to
            // Active.
            if (focusOwner.getActiveFocusTargetNode() === node) {
                node.dispatchFocusCallbacks(previousState, active)
                if (focusOwner.getActiveFocusTargetNode() === node) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * An CompletedExceptionally is unwrapped into ResultHelpers.createFailure of its contents. Any other value passes through.
 */
fun toResult(value: Any?): Any? {
    return if (value is CompletedExceptionally) ResultHelpers.createFailure(value.cause) else value
}

/**
 * Asks the update service for this package's update info and suspends until the Play task
 * finishes. It returns whatever the continuation is resumed with.
 */
suspend fun requestUpdateInfo(manager: AppUpdateManager): Any? {
    val service = manager.updateService
    val packageName = manager.context.packageName
    val connection = service.connection
    val logger = PlayCoreLogger.UPDATE_SERVICE
    val task: PlayTask
    // Without a bound connection nothing is posted. The error is logged at level 6 (Log.ERROR)
    // when logging for the PlayCore tag allows it, and the awaited task is one that has already
    // failed with InstallException(-9).
    if (connection == null) {
        val args = arrayOf<Any?>(-9)
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", NamedConstant.formatLogLine(logger.tag, "onError(%d)", args))
        }
        task = PlayTasks.forException(InstallException(-9))
    } else {
        logger.info("requestUpdateInfo(%s)", packageName)
        val source = PlayTaskCompletionSource()
        // The request runnable is wrapped in a second runnable built from the connection, and only
        // that wrapper is posted to the connection's handler. Both runnables share source, whose
        // task is the one awaited below.
        val request = UpdateRequestRunnable(service, source, packageName, source)
        val wrapped = UpdateRequestRunnable(connection, source, source, request)
        connection.getHandler().post(wrapped)
        task = source.task
    }
    // A finished task resumes the coroutine at once: a success with its result, a failure with DecodeFailure
    // wrapping the error. Otherwise listeners resume it later on PlayTaskExecutors.MAIN_THREAD.
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = CancellableContinuationImpl(1, continuation.intercepted())
        cancellable.initCancellability()
        cancellable.invokeOnCancellation(CancellationHandler(1, 19.toByte()))
        if (task.isComplete()) {
            if (task.isSuccessful()) {
                cancellable.resumeWith(task.getResult())
            } else {
                val error = task.getException()
                cancellable.resumeWith(DecodeFailure(error))
            }
        } else {
            val listener = AwaitSuccessListener(cancellable)
            val executor = PlayTaskExecutors.MAIN_THREAD
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, AwaitFailureListener(cancellable, 0.toByte()))
        }
        // getResult returns the value at once when the continuation has already been resumed.
        // Otherwise it returns the suspension marker, which suspendCoroutineUninterceptedOrReturn
        // passes on.
        cancellable.getResult()
    }
}

/**
 * Inverse of parseKey: builds an AesCtrKey (IV size and raw AES bytes) and an HmacKey (params from
 * toHmacParams and raw HMAC bytes) inside an AesCtrHmacAeadKey message. Key sizes are not stored,
 * because parseKey recovers them from the byte lengths.
 */
@Throws(GeneralSecurityException::class)
fun serializeKey(key: AesCtrHmacKey): ProtoKeySerialization {
    val keyBuilder = AesCtrHmacAeadKeyProto.newBuilder()
    val aesBuilder = AesCtrKeyProto.newBuilder()
    val aesParamsBuilder = AesCtrParamsProto.newBuilder()
    val ivSize = key.parameters.ivSizeBytes
    // In protobuf-lite, copyOnWrite must come before every direct write to builder.instance, so
    // that messages returned by earlier build() calls are not altered.
    aesParamsBuilder.copyOnWrite()
    (aesParamsBuilder.instance as AesCtrParamsProto).setIvSize(ivSize)
    val aesParams = aesParamsBuilder.build() as AesCtrParamsProto
    aesBuilder.copyOnWrite()
    (aesBuilder.instance as AesCtrKeyProto).setParams(aesParams)
    val aesBytes = (key.aesKeyBytes.bytes as PrefixKey).bytes
    // ByteString.copyFrom copies the bytes, so later changes to the key's array do not reach the
    // proto.
    val aesKeyValue = ByteString.copyFrom(aesBytes, 0, aesBytes.size)
    aesBuilder.copyOnWrite()
    (aesBuilder.instance as AesCtrKeyProto).setKeyValue(aesKeyValue)
    val aesKey = aesBuilder.build() as AesCtrKeyProto
    keyBuilder.copyOnWrite()
    (keyBuilder.instance as AesCtrHmacAeadKeyProto).setAesCtrKey(aesKey)
    val hmacBuilder = HmacKeyProto.newBuilder()
    val parameters = key.parameters
    val hmacParams = toHmacParams(parameters)
    hmacBuilder.copyOnWrite()
    (hmacBuilder.instance as HmacKeyProto).setParams(hmacParams)
    val hmacBytes = (key.hmacKeyBytes.bytes as PrefixKey).bytes
    val hmacKeyValue = ByteString.copyFrom(hmacBytes, 0, hmacBytes.size)
    hmacBuilder.copyOnWrite()
    (hmacBuilder.instance as HmacKeyProto).setKeyValue(hmacKeyValue)
    val hmacKey = hmacBuilder.build() as HmacKeyProto
    keyBuilder.copyOnWrite()
    (keyBuilder.instance as AesCtrHmacAeadKeyProto).setHmacKey(hmacKey)
    // Uses the same type URL parseKey checks, so the two round-trip. key.idRequirement carries the id.
    return ProtoKeySerialization.create(
        "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
        (keyBuilder.build() as AesCtrHmacAeadKeyProto).toByteString(),
        NamedConstant.SYMMETRIC,
        toOutputPrefixType(parameters.variant),
        key.idRequirement,
    )
}

/**
 * Inverse of parseParameters. Unlike serializeKey, it records the AES and HMAC key sizes
 * explicitly, since a parameters object carries no key bytes. For example, parameters with a
 * 16-byte AES key, a 32-byte HMAC key, a 16-byte IV, a 32-byte tag and SHA256 produce a format
 * message holding those four numbers and the SHA256 hash.
 */
@Throws(GeneralSecurityException::class)
fun serializeParameters(parameters: AesCtrHmacParameters): ProtoParametersSerialization {
    val prefixType = toOutputPrefixType(parameters.variant)
    val formatBuilder = AesCtrHmacAeadKeyFormatProto.newBuilder()
    val aesFormatBuilder = AesCtrKeyFormatProto.newBuilder()
    val aesParamsBuilder = AesCtrParamsProto.newBuilder()
    val ivSize = parameters.ivSizeBytes
    aesParamsBuilder.copyOnWrite()
    (aesParamsBuilder.instance as AesCtrParamsProto).setIvSize(ivSize)
    val aesParams = aesParamsBuilder.build() as AesCtrParamsProto
    aesFormatBuilder.copyOnWrite()
    (aesFormatBuilder.instance as AesCtrKeyFormatProto).setParams(aesParams)
    val aesKeySize = parameters.aesKeySizeBytes
    aesFormatBuilder.copyOnWrite()
    (aesFormatBuilder.instance as AesCtrKeyFormatProto).setKeySize(aesKeySize)
    val aesFormat = aesFormatBuilder.build() as AesCtrKeyFormatProto
    formatBuilder.copyOnWrite()
    (formatBuilder.instance as AesCtrHmacAeadKeyFormatProto).setAesCtrKeyFormat(aesFormat)
    val hmacFormatBuilder = HmacKeyFormatProto.newBuilder()
    val hmacParams = toHmacParams(parameters)
    hmacFormatBuilder.copyOnWrite()
    (hmacFormatBuilder.instance as HmacKeyFormatProto).setParams(hmacParams)
    val hmacKeySize = parameters.hmacKeySizeBytes
    hmacFormatBuilder.copyOnWrite()
    (hmacFormatBuilder.instance as HmacKeyFormatProto).setKeySize(hmacKeySize)
    val hmacFormat = hmacFormatBuilder.build() as HmacKeyFormatProto
    formatBuilder.copyOnWrite()
    (formatBuilder.instance as AesCtrHmacAeadKeyFormatProto).setHmacKeyFormat(hmacFormat)
    return ProtoParametersSerialization.create(
        "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
        prefixType,
        (formatBuilder.build() as AesCtrHmacAeadKeyFormatProto).toByteString(),
    )
}

/**
 * A selected stop shows its name under the 18 dp icon. Otherwise no label is drawn, and the bitmap
 * is only the size of the icon.
 */
fun createStopMarker(context: Context, stop: StopItem, isSelected: Boolean): MarkerBitmap? {
    val name = stop.name
    return createIconMarker(
        context,
        R.drawable.ic_stop_marker,
        18.0f,
        if (!isSelected) null else name,
        if (stop.isDimmed) 0.3f else 1.0f,
        48,
    )
}

/**
 * Always throws, and the message depends on whether a discriminator was present. With serialName
 * null it reports a missing discriminator. Otherwise it names the subclass and explains how to
 * register it; for example, base Shape and name "circle" give a message starting "Serializer for
 * subclass 'circle' is not found in the polymorphic scope of 'Shape'."
 */
fun throwSubtypeNotRegistered(baseClass: KClass<*>, serialName: String?) {
    val scope = "in the polymorphic scope of '" + baseClass.simpleName + "'"
    throw SerializationException(
        if (serialName == null)
            StringTemplates.concatWithChar("Class discriminator was missing and no default serializers were registered ", scope, '.')
        else
            StringConcat.concatToBuilder("Serializer for subclass '", serialName, "' is not found ", scope, ".\nCheck if class with serial name '")
                .append(serialName)
                .append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '")
                .append(serialName).append("' has to be '@Serializable', and the base class '").append(baseClass.simpleName)
                .append("' has to be sealed and '@Serializable'.").toString()
    )
}

/**
 * Splits the packed constraints into their four bounds and packs them again through
 * LayoutConstraints.create.
 */
fun normalizeConstraints(constraints: Long): Long {
    return LayoutConstraints.create(LayoutConstraints.minWidth(constraints), LayoutConstraints.maxWidth(constraints), LayoutConstraints.minHeight(constraints), LayoutConstraints.maxHeight(constraints))
}

/** Writes the low 32 bits of [value] into [out] at [offset], least significant byte first. */
fun writeUint32Le(offset: Int, value: Long, out: ByteArray) {
    var remaining = value
    var i = 0
    while (i < 4) {
        // For example, the value 0x12345678 writes the bytes 78, 56, 34, 12. Bits above 32 are
        // dropped, because only four bytes are written.
        out[offset + i] = (0xffL and remaining).toInt().toByte()
        i++
        remaining = remaining shr 8
    }
}

/**
 * Builds a name@hash label for a continuation. A DispatchedContinuation supplies its own text.
 * Other continuations use their toString plus the hex identity hash, and if toString throws, the
 * class name takes its place.
 */
fun toDebugString(continuation: Continuation<*>): String {
    if (continuation is DispatchedContinuation) {
        return continuation.toString()
    }
    var result: Any
    try {
        result = "$continuation@${hexIdentity(continuation)}"
    } catch (e: Throwable) {
        // The throwable is stored as a failure value, so the exceptionOrNull check below selects
        // the class-name fallback.
        result = DecodeFailure(e)
    }
    return (if (ResultFailures.exceptionOrNull(result) != null)
        StringBuilder(continuation.javaClass.name).append('@').append(hexIdentity(continuation)).toString()
    else result) as String
}

/**
 * Maps proto HashType numbers to the parameter hash enum: 1 to SHA1, 2 to SHA384, 3 to SHA256, 4
 * to SHA512 and 5 to SHA224. Number 0 and any unlisted number throw.
 */
@Throws(GeneralSecurityException::class)
fun toHashType(hashType: HashType): OutputPrefixOrHashType {
    return when (hashType.number) {
        1 -> OutputPrefixOrHashType.SHA1
        2 -> OutputPrefixOrHashType.SHA384
        3 -> OutputPrefixOrHashType.SHA256
        4 -> OutputPrefixOrHashType.SHA512
        5 -> OutputPrefixOrHashType.SHA224
        else -> throw GeneralSecurityException(StringTemplates.appendNumber(hashType.number, "Unable to parse HashType: "))
    }
}

/**
 * Maps TINK, CRUNCHY and NO_PREFIX to TINK, CRUNCHY and RAW. Any other variant throws.
 */
@Throws(GeneralSecurityException::class)
fun toOutputPrefixType(variant: NamedConstant): OutputPrefixOrHashType {
    if (variant.equals(NamedConstant.TINK)) {
        return OutputPrefixOrHashType.TINK
    }
    if (variant !== NamedConstant.CRUNCHY) {
        if (variant !== NamedConstant.NO_PREFIX) {
            throw GeneralSecurityException("Unable to serialize variant: " + variant.toString())
        }
        return OutputPrefixOrHashType.RAW
    }
    return OutputPrefixOrHashType.CRUNCHY
}

/**
 * Maps blend mode indices 0 to 28 to display names; for example, 3 gives "SrcOver". Negative or
 * larger values give "Unknown".
 */
fun blendModeName(mode: Int): String {
    return when (mode) {
        0 -> "Clear"
        1 -> "Src"
        2 -> "Dst"
        3 -> "SrcOver"
        4 -> "DstOver"
        5 -> "SrcIn"
        6 -> "DstIn"
        7 -> "SrcOut"
        8 -> "DstOut"
        9 -> "SrcAtop"
        10 -> "DstAtop"
        11 -> "Xor"
        12 -> "Plus"
        13 -> "Modulate"
        14 -> "Screen"
        15 -> "Overlay"
        16 -> "Darken"
        17 -> "Lighten"
        18 -> "ColorDodge"
        19 -> "ColorBurn"
        20 -> "HardLight"
        21 -> "Softlight"
        22 -> "Difference"
        23 -> "Exclusion"
        24 -> "Multiply"
        25 -> "Hue"
        26 -> "Saturation"
        27 -> "Color"
        28 -> "Luminosity"
        else -> "Unknown"
    }
}

/**
 * Inverse of toOutputPrefixType. Both CRUNCHY and LEGACY become CRUNCHY, so a LEGACY input that is
 * serialized again through toOutputPrefixType comes back as CRUNCHY. RAW becomes NO_PREFIX.
 */
@Throws(GeneralSecurityException::class)
fun toVariant(prefixType: OutputPrefixOrHashType): NamedConstant {
    val legacy = NamedConstant.CRUNCHY
    if (prefixType === OutputPrefixOrHashType.TINK) {
        return NamedConstant.TINK
    }
    if (prefixType !== OutputPrefixOrHashType.CRUNCHY && prefixType !== OutputPrefixOrHashType.LEGACY) {
        if (prefixType !== OutputPrefixOrHashType.RAW) {
            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.toString())
        }
        return NamedConstant.NO_PREFIX
    }
    return legacy
}

/**
 * Returns the UndispatchedCoroutine that received the saved context. It returns null when none was
 * found or when the context lacks the marker.
 */
fun dispatchToNearestAncestor(continuation: Continuation<*>, context: CoroutineContext, state: Any?): UndispatchedCoroutine? {
    val isStackFrame = continuation is CoroutineStackFrame
    var coroutine: UndispatchedCoroutine? = null
    // Acts only when the context holds UndispatchedMarker.key. Frames are followed through callerFrame until an UndispatchedCoroutine is
    // found, an DispatchedCoroutine is reached or the chain ends; a found UndispatchedCoroutine receives the context and state.
    if (isStackFrame && context[UndispatchedMarker.key] != null) {
        var frame: CoroutineStackFrame = continuation as CoroutineStackFrame
        // If the starting continuation is itself a DispatchedCoroutine, the loop never runs and
        // the result stays null.
        while (frame !is DispatchedCoroutine) {
            val next = frame.callerFrame ?: break
            frame = next
            if (frame is UndispatchedCoroutine) {
                coroutine = frame
                break
            }
        }
        coroutine?.saveThreadContext(context, state)
        return coroutine
    }
    return coroutine
}

/**
 * Builds a Channel from a capacity and an overflow policy. Flag bit 1 forces capacity 0 and flag
 * bit 2 forces SUSPEND, whatever was passed. Wherever a non-suspending policy is needed, a null
 * policy counts as DROP_OLDEST.
 */
fun createChannel(capacity: Int, flags: Int, onBufferOverflow: BufferOverflow?): Channel<Any?>? {
    var size = capacity
    if ((flags and 1) != 0) {
        size = 0
    }
    var overflow = onBufferOverflow
    val suspend = BufferOverflow.SUSPEND
    if ((flags and 2) != 0) {
        overflow = suspend
    }
    // Capacity -2 uses Channel.BUFFERED and -1 is conflated. 0 and Int.MAX_VALUE are handled apart, and any
    // other value is a plain buffer of that size.
    if (size != -2) {
        if (size != -1) {
            if (size != 0) {
                if (size != Int.MAX_VALUE) {
                    if (overflow == suspend) {
                        return Channel(size)
                    }
                    return Channel(size, overflow ?: BufferOverflow.DROP_OLDEST)
                }
                return Channel(Int.MAX_VALUE)
            }
            // Zero capacity with a dropping policy becomes a one-slot buffer with that policy. For
            // example, capacity 0 with DROP_LATEST gives Channel(1, DROP_LATEST).
            if (overflow == suspend) {
                return Channel(0)
            }
            return Channel(1, overflow ?: BufferOverflow.DROP_OLDEST)
        }
        // Conflated with SUSPEND is expressed as a one-slot DROP_OLDEST buffer.
        if (overflow == suspend) {
            return Channel(1, BufferOverflow.DROP_OLDEST)
        }
        Preconditions.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
        return null
    }
    // BUFFERED with SUSPEND keeps the default buffer size. With a dropping policy it falls back to
    // a single slot.
    if (overflow == suspend) {
        return Channel(Channel.BUFFERED)
    }
    return Channel(1, overflow ?: BufferOverflow.DROP_OLDEST)
}

/**
 * Composable that keeps one LazyLayoutPinnableItem per key and pinnedItems pair, updates that
 * item's index and parent pinnable container, and composes content with the item provided as
 * LocalPinnableContainer.
 */
fun animatedWrapper(key: Any?, index: Int, pinnedItems: LazyLayoutPinnedItemList, content: TintSpec, composer: Composer, changed: Int) {
    composer.startRestartGroup(872548579)
    // Each argument gets two dirty bits: key gets 4 or 2, index gets 32 or 16, and pinnedItems
    // gets 256 or 128, with changed OR-ed in. Under mask 0x493 the body is skipped only when the
    // result is exactly 0x492: key, index and pinnedItems all unchanged, 0x400 supplied through
    // changed, and bit 1 clear.
    val dirty = (if (composer.changedInstance(key)) 4 else 2) or changed or
        (if (composer.changed(index)) 32 else 16) or
        (if (composer.changedInstance(pinnedItems)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val invalid = composer.changed(key) or composer.changed(pinnedItems)
        // Remembered slots are read in a fixed order on every composition. Compose matches them by
        // position, so adding or removing a rememberedValue call shifts every later slot.
        var remembered: Any? = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        // ComposerConstants.EMPTY marks an empty slot. The item is recreated only when key or
        // pinnedItems changes, so a pin survives recompositions with a new index.
        if (invalid || remembered === empty) {
            remembered = LazyLayoutPinnableItem(key, pinnedItems)
            composer.updateRememberedValue(remembered)
        }
        val pinnableItem = remembered as LazyLayoutPinnableItem
        // The index is written on every composition, so the remembered item always holds the
        // current position even though the item itself is kept.
        pinnableItem.index = index
        val parentState = pinnableItem.parentPinnableContainer
        val local = LocalPinnableContainer.local
        val parent = composer.consume(local) as LazyLayoutPinnableItem?
        val snapshot = NonObservableSnapshot.currentThreadSnapshot()
        val readObserver = snapshot?.getReadObserver()
        val previousSnapshot = NonObservableSnapshot.makeCurrentNonObservable(snapshot)
        try {
            // The parent is switched inside a snapshot. While the item is pinned (pinsCount > 0),
            // release() is called on the old parent and pin() on the new one.
            if (parent !== parentState.value as LazyLayoutPinnableItem?) {
                parentState.value = parent
                if (pinnableItem.pinsCount > 0) {
                    pinnableItem.parentHandle?.release()
                    parent?.pin()
                    pinnableItem.parentHandle = parent
                }
            }
        } finally {
            NonObservableSnapshot.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        // The disposable effect is rebuilt only when the pinnable item instance changes, and it is
        // keyed on that same item.
        val itemChanged = composer.changed(pinnableItem)
        var disposable: Any? = composer.rememberedValue()
        if (itemChanged || disposable === empty) {
            disposable = PinnableItemDisposableEffect(pinnableItem, 17.toByte())
            composer.updateRememberedValue(disposable)
        }
        ComposeEffectHelpers.disposableEffect(pinnableItem, disposable as UnaryFunction, composer)
        CompositionLocals.setContent(local.provides(pinnableItem), content, composer, 56)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart scope stores a block that calls this function again with the same arguments when
    // only this scope is invalidated.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = AnimatedWrapperRestart(key, index, pinnedItems, content, changed)
    }
}

/**
 * Each call creates a new, independent flow whose initial value is value.
 */
fun wrapNullable(value: Any?): MutableStateFlow<Any?> {
    // A MutableStateFlow holds null as it is.
    return MutableStateFlow(value)
}

/**
 * Emits a column. For each group it shows a heading with the category title, followed by one
 * toggleable row per item with a checkbox and two-line text. A row is checked when selectedIds
 * contains IdKey(item.id), and tapping it calls onToggle through ItemToggleLambda.
 */
fun composeGroupedList(groups: ArrayList<*>, selectedIds: Set<*>, onToggle: TwoArgFunction, composer: Composer, changed: Int) {
    composer.startRestartGroup(432074571)
    var dirty = (if (composer.changed(groups)) 4 else 2) or changed or (if (composer.changed(selectedIds)) 32 else 16)
    // onToggle's dirty bit is computed here only when the caller left bits 0x180 unset. Otherwise
    // the caller's bits stand.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onToggle)) 256 else 128)
    }
    // When the value under mask 0x93 equals 146 (0x92), groups, selectedIds and onToggle all
    // reported unchanged with bit 1 clear, and the whole list is skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val columnPolicy = ColumnPolicies.create(ArrangementShapeAndImage.top, GravityAlignments.start, composer, 0)
        val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val locals = composer.getCurrentCompositionLocalMap()
        val modifier = ModifierCompanion.INSTANCE
        val materialized = SerializerAndModifierHelpers.materializeModifier(composer, modifier)
        val factory = ComposeUiNodeSetters.nodeConstructor
        // A node is created when the composer is inserting and reused otherwise. The setters below
        // then run on it in a fixed order: measure policy, locals, key hash, the deactivation
        // assertion, and finally the modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        MapNodeBinder.bind(ComposeUiNodeSetters.setMeasurePolicy, composer, columnPolicy)
        MapNodeBinder.bind(ComposeUiNodeSetters.setCompositionLocalMap, composer, locals)
        MapNodeBinder.bind(ComposeUiNodeSetters.setCompositeKeyHash, composer, compositeKey)
        MapNodeBinder.applyWithoutValue(ComposeUiNodeSetters.applyOnDeactivatedNodeAssertion, composer)
        MapNodeBinder.bind(ComposeUiNodeSetters.setModifier, composer, materialized)
        // Each startReplaceableGroup is closed by a matching endGroup(false) below. These calls must stay balanced.
        composer.startReplaceableGroup(2130209476)
        val size = groups.size
        var index = 0
        while (index < size) {
            val group = groups[index] as ItemGroup
            index++
            val title = ComposeEffectHelpers.categoryTitles(composer).titleOf(group.category)
            val textStyle = (composer.consume(ThemeColors.themeColorsKey) as TypographySet).titleSmall
            val headerModifier = Modifiers.padding(modifier, PaddingValuesImpl(0.0f, 12.0f, 0.0f, 4.0f))
            // The heading's semantics lambda has no inputs, so it is remembered once and never
            // recreated.
            var semantics: Any? = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (semantics === empty) {
                semantics = HeadingSemanticsLambda(23.toByte())
                composer.updateRememberedValue(semantics)
            }
            TextElement.show(
                title, Modifiers.semantics(headerModifier, false, semantics as UnaryFunction), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                textStyle, composer, 0, 0, 131068,
            )
            composer.startReplaceableGroup(2130218735)
            @Suppress("UNCHECKED_CAST")
            for (item in group.items as List<SelectableItem>) {
                val id = item.id
                val selected = selectedIds.contains(IdKey(id))
                val fillWidth = SizeModifiers.fillMaxWidth
                val rowModifier = SizeModifiers.heightIn(fillWidth, 48.0f, 2)
                val role = Role.Checkbox
                // (dirty and 0x380) == 256 means onToggle changed. A new item instance also
                // rebuilds the click lambda.
                val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(item)
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = ItemToggleLambda(onToggle, item, 1.toByte())
                    composer.updateRememberedValue(onClick)
                }
                val toggleModifier = ToggleableAndHeaderIcon.toggleable(rowModifier, selected, role, onClick as UnaryFunction)
                val rowPolicy = RowPolicies.create(SpacedArrangement(8.0f, true, StateErrorsAndAlignment(10.toByte())), Alignments.ROW_ALIGNMENT, composer, 54)
                val rowKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val rowLocals = composer.getCurrentCompositionLocalMap()
                val rowMaterialized = SerializerAndModifierHelpers.materializeModifier(composer, toggleModifier)
                val rowFactory = ComposeUiNodeSetters.nodeConstructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                MapNodeBinder.bind(ComposeUiNodeSetters.setMeasurePolicy, composer, rowPolicy)
                MapNodeBinder.bind(ComposeUiNodeSetters.setCompositionLocalMap, composer, rowLocals)
                MapNodeBinder.bind(ComposeUiNodeSetters.setCompositeKeyHash, composer, rowKey)
                MapNodeBinder.applyWithoutValue(ComposeUiNodeSetters.applyOnDeactivatedNodeAssertion, composer)
                MapNodeBinder.bind(ComposeUiNodeSetters.setModifier, composer, rowMaterialized)
                CheckboxAndKotlinHelpers.checkbox(selected, null, false, null, composer, 48)
                TwoLineText.show(item.title, item.subtitle, null, composer, 0)
                // endGroup(true) closes the row node started by startReusableNode above. The
                // column's node is closed the same way after all groups.
                composer.endGroup(true)
            }
            composer.endGroup(false)
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = GroupedListRestartBlock(groups, selectedIds, onToggle, changed)
    }
}

/**
 * The transition state is created on the first composition only. The side effect is rebuilt when
 * spec is a new instance, and the disposable effect, keyed by state, is rebuilt when anchor is a
 * new instance.
 */
fun rememberOffsetState(anchor: InfiniteTransition, start: Float, end: Float, spec: InfiniteRepeatableSpec<Float>, composer: Composer): TransitionAnimationState {
    val startValue: Float? = start
    val endValue: Float? = end
    var remembered: Any? = composer.rememberedValue()
    val empty = ComposerConstants.EMPTY
    if (remembered === empty) {
        remembered = TransitionAnimationState(anchor, startValue, endValue, spec)
        composer.updateRememberedValue(remembered)
    }
    val state = remembered as TransitionAnimationState
    val specChanged = composer.changedInstance(spec)
    var effect: Any? = composer.rememberedValue()
    if (specChanged || effect === empty) {
        effect = AnimateValueSideEffect(startValue, state, endValue, spec, 1.toByte())
        composer.updateRememberedValue(effect)
    }
    ComposeEffectHelpers.sideEffect(effect as () -> Any?, composer)
    val anchorChanged = composer.changedInstance(anchor)
    var disposable: Any? = composer.rememberedValue()
    if (anchorChanged || disposable === empty) {
        disposable = AnimateValueDisposableEffect(anchor, state, 16.toByte())
        composer.updateRememberedValue(disposable)
    }
    ComposeEffectHelpers.disposableEffect(state, disposable as UnaryFunction, composer)
    return state
}

/**
 * Draws the 34 dp bus icon tinted with the marker's color, rotated by its heading and faded by its
 * alpha, with the label drawn beneath it.
 */
fun createBusMarker(context: Context, marker: BusMarkerData): MarkerBitmap? {
    val label = marker.label
    val color = marker.color
    return createLabeledMarker(
        context,
        R.drawable.ic_bus_marker,
        34.0f,
        label,
        ComposeColor(color),
        marker.rotation,
        marker.alpha,
    )
}

/**
 * Clears focus from node's subtree bottom-up. For ordinal 1 it first clears the active child and,
 * only if that succeeds, moves node from ActiveParent to Inactive. Ordinal 2 succeeds only when
 * forced, and ordinals 0 and 3 succeed without any callback. A missing active child counts as
 * success.
 */
fun clearChildFocus(node: FocusTargetNode, forced: Boolean): Boolean {
    val ordinal = node.getFocusState().ordinal
    if (ordinal != 0) {
        if (ordinal == 1) {
            val child = ComposeEffectHelpers.activeChild(node)
            if (if (child != null) clearChildFocus(child, forced) else true) {
                node.dispatchFocusCallbacks(FocusStatus.ActiveParent, FocusStatus.Inactive)
                return true
            }
            return false
        }
        if (ordinal == 2) {
            return forced
        }
        if (ordinal != 3) {
            ThrowHelpers.throwNoWhenBranchMatchedException()
            return false
        }
    }
    return true
}

/** Computes a 16-byte authenticator over [data] using a 32-byte one-time [key]. */
fun computeMac(key: ByteArray, data: ByteArray): ByteArray? {
    // Any key length other than 32 returns null after Preconditions.throwIllegalArgument.
    if (key.size == 32) {
        // Limb i covers bits from 26*i upward. Reading at byte offsets 0, 3, 6, 9 and 12 and then
        // shifting right by 0, 2, 4, 6 and 8 lands on bits 0, 26, 52, 78 and 104.
        val r0 = readUint32Le(key, 0) and 0x3ffffffL
        val r1 = (readUint32Le(key, 3) shr 2) and 0x3ffff03L
        val r2 = (readUint32Le(key, 6) shr 4) and 0x3ffc0ffL
        val r3 = (readUint32Le(key, 9) shr 6) and 0x3f03fffL
        val r4 = (readUint32Le(key, 12) shr 8) and 0xfffffL
        // s = 5r because a limb product at or above 2^130 wraps to 5 times its value modulo 2^130
        // - 5. This lets d0 to d4 fold the high products back into the low limbs.
        val s1 = r1 * 5L
        val s2 = r2 * 5L
        val s3 = r3 * 5L
        val s4 = r4 * 5L
        val block = ByteArray(17)
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L
        var h0 = 0L
        var offset = 0
        while (offset < data.size) {
            var blockLength = Math.min(16, data.size - offset)
            System.arraycopy(data, offset, block, 0, blockLength)
            // Each block gets a 1 byte after its data. For a full block this is block[16], which
            // becomes bit 128 through the shl 24 on limb 4 (104 + 24). A shorter block has the 1
            // right after its data and zeros after that; for example, a 4-byte tail gives block[4]
            // = 1 and block[5..16] = 0.
            block[blockLength] = 1
            if (blockLength != 16) {
                blockLength++
                Arrays.fill(block, blockLength, 17, 0.toByte())
            }
            // The accumulator h is added to the block limbs and then multiplied by r. d0 to d4 are
            // the five product limbs, with carries passed upward by shr 26.
            val a0 = h0 + (readUint32Le(block, 0) and 0x3ffffffL)
            val a1 = h1 + ((readUint32Le(block, 3) shr 2) and 0x3ffffffL)
            val a2 = h2 + ((readUint32Le(block, 6) shr 4) and 0x3ffffffL)
            val a3 = h3 + ((readUint32Le(block, 9) shr 6) and 0x3ffffffL)
            val a4 = h4 + (((readUint32Le(block, 12) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
            val d0 = a4 * s1 + (a3 * s2 + (a2 * s3 + (a1 * s4 + a0 * r0)))
            val d1 = a4 * s2 + (a3 * s3 + (a2 * s4 + (a1 * r0 + a0 * r1))) + (d0 shr 26)
            val d2 = a4 * s3 + (a3 * s4 + (a2 * r0 + (a1 * r1 + a0 * r2))) + (d1 shr 26)
            h2 = d2 and 0x3ffffffL
            val d3 = a4 * s4 + (a3 * r0 + (a2 * r1 + (a1 * r2 + a0 * r3))) + (d2 shr 26)
            h3 = d3 and 0x3ffffffL
            val d4 = a4 * r0 + (a3 * r1 + (a2 * r2 + (a1 * r3 + a0 * r4))) + (d3 shr 26)
            h4 = d4 and 0x3ffffffL
            // The carry out of limb 4 has weight 2^130, so it re-enters at limb 0 multiplied by 5.
            val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
            h0 = carry and 0x3ffffffL
            h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            offset += 16
        }
        // A final carry pass brings every limb of h below 2^26.
        val f2 = h2 + (h1 shr 26)
        val g2 = f2 and 0x3ffffffL
        val f3 = h3 + (f2 shr 26)
        val g3 = f3 and 0x3ffffffL
        val f4 = h4 + (f3 shr 26)
        val g4 = f4 and 0x3ffffffL
        val f0 = (f4 shr 26) * 5L + h0
        val g0 = f0 and 0x3ffffffL
        val g1 = (h1 and 0x3ffffffL) + (f0 shr 26)
        // t = h + 5 - 2^130, that is, h minus the modulus 2^130 - 5. Subtracting 67108864 (2^26)
        // at limb 4 is the 2^130 term, and a negative t4 means h was already below the modulus.
        val t0 = g0 + 5L
        val t1 = g1 + (t0 shr 26)
        val t2 = g2 + (t1 shr 26)
        val t3 = g3 + (t2 shr 26)
        val t4 = g4 + (t3 shr 26) - 67108864L
        // All ones when the reduced value must be kept, zero when the subtracted value is used.
        val select = t4 shr 63
        val inverse = select.inv()
        val m1 = (g1 and select) or (t1 and 0x3ffffffL and inverse)
        val m2 = (g2 and select) or (t2 and 0x3ffffffL and inverse)
        val m3 = (g3 and select) or (t3 and 0x3ffffffL and inverse)
        // The selected 130-bit value is packed into four 32-bit words using limb shifts of 26, 20,
        // 14 and 8. Key bytes 16 to 31 are added word by word with carries, and the final mask
        // drops the top carry, giving the sum modulo 2^128.
        val o0 = readUint32Le(key, 16) +
            (((g0 and select) or (t0 and 0x3ffffffL and inverse) or (m1 shl 26)) and 0xffffffffL)
        val o1 = readUint32Le(key, 20) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL) + (o0 shr 32)
        val o2 = readUint32Le(key, 24) + (((m2 shr 12) or (m3 shl 14)) and 0xffffffffL) + (o1 shr 32)
        val o3 = (readUint32Le(key, 28) +
            (((m3 shr 18) or (((g4 and select) or (t4 and inverse)) shl 8)) and 0xffffffffL) + (o2 shr 32)) and
            0xffffffffL
        val mac = ByteArray(16)
        writeUint32Le(0, o0 and 0xffffffffL, mac)
        writeUint32Le(4, o1 and 0xffffffffL, mac)
        writeUint32Le(8, o2 and 0xffffffffL, mac)
        writeUint32Le(12, o3, mac)
        return mac
    }
    Preconditions.throwIllegalArgument("The key length in bytes must be 32.")
    return null
}

/**
 * Returns the constraints in main/cross order. Horizontal keeps width as the main axis, and
 * vertical swaps so that height becomes the first pair. For example, vertical with width 0..100
 * and height 0..50 packs (0, 50, 0, 100).
 */
fun orientConstraints(constraints: Long, orientation: LayoutOrientation): Long {
    val minMain: Int
    val maxMain: Int
    val minCross: Int
    val maxCross: Int
    if (orientation == LayoutOrientation.Horizontal) {
        minMain = LayoutConstraints.minWidth(constraints)
        maxMain = LayoutConstraints.maxWidth(constraints)
        minCross = LayoutConstraints.minHeight(constraints)
        maxCross = LayoutConstraints.maxHeight(constraints)
    } else {
        minMain = LayoutConstraints.minHeight(constraints)
        maxMain = LayoutConstraints.maxHeight(constraints)
        minCross = LayoutConstraints.minWidth(constraints)
        maxCross = LayoutConstraints.maxWidth(constraints)
    }
    return LayoutConstraints.create(minMain, maxMain, minCross, maxCross)
}

/**
 * Keeps both maxima but sets min width to 0. Min height is also set to 0 unless flags bit 4 is
 * set: flags 4 keeps minHeight, flags 0 clears it.
 */
fun copyConstraints(constraints: Long, flags: Int): Long {
    return LayoutConstraints.create(0, LayoutConstraints.maxWidth(constraints), if ((flags and 4) != 0) LayoutConstraints.minHeight(constraints) else 0, LayoutConstraints.maxHeight(constraints))
}

/**
 * Appends FocusChangedElement after the existing chain. The three attach helpers differ only in
 * the element they add, and the order of the then calls sets the order of the elements in the
 * chain.
 */
fun attachFocusModifier(modifier: Effect, callback: UnaryFunction): Effect {
    return modifier.then(FocusChangedElement(callback))
}

fun attachFocusRequesterModifier(modifier: Effect, callback: UnaryFunction): Effect {
    return modifier.then(FocusEventElement(callback))
}

fun attachFocusPropertiesModifier(modifier: Effect, callback: UnaryFunction): Effect {
    return modifier.then(FocusPropertiesElement(callback))
}

/**
 * Combines two coroutine contexts. When either side holds an element for which
 * CopyableElementCheck reports true, context is folded through FoldCopiesAndEmptyBodies(28), and
 * other is folded through FoldCopiesAndEmptyBodies(29) only if it has such an element, before the
 * two are added. Since other is on the right of plus, its elements replace those of context with
 * the same key.
 */
fun mergeSemantics(context: CoroutineContext, other: CoroutineContext, merge: Boolean): CoroutineContext {
    val original: Any = other
    val falseValue: Boolean? = false
    val hasCopyable = context.fold(falseValue, CopyableElementCheck(0.toByte())) as Boolean
    val otherHasCopyable = other.fold(falseValue, CopyableElementCheck(0.toByte())) as Boolean
    // If neither context reports true for CopyableElementCheck, the two are combined directly without folding.
    if (!hasCopyable && !otherHasCopyable) {
        return context + other
    }
    val folder = FoldCopiesAndEmptyBodies(28.toByte())
    val empty = EmptyCoroutineContext
    return (context.fold(empty, folder) as CoroutineContext) + (
        (if (otherHasCopyable) other.fold(empty, FoldCopiesAndEmptyBodies(29.toByte())) else original) as CoroutineContext
    )
}

/**
 * Finds the Application behind wrapper and asks ComposeEffectHelpers.getEntryPoint for type from
 * it.
 */
fun getApplicationEntryPoint(wrapper: ContextWrapper, type: Class<*>): Any? {
    val applicationContext = wrapper.applicationContext
    val application: Application
    if (applicationContext is Application) {
        application = applicationContext
    } else {
        var context: Context? = applicationContext
        // Unwraps ContextWrapper layers through baseContext until an Application appears. Reaching
        // a context that is not a wrapper returns null after ThrowHelpers.throwIllegalStateException.
        do {
            if (context !is ContextWrapper) {
                ThrowHelpers.throwIllegalStateException("Could not find an Application in the given context: ", applicationContext)
                return null
            }
            context = context.baseContext
        } while (context !is Application)
        application = context as Application
    }
    return ComposeEffectHelpers.getEntryPoint(type, application)
}

/**
 * Returns a bit set: 1 for bold, 2 for italic, and 3 for both. For example, FontWeight.Bold with
 * style 1 gives 3, and FontWeight.Normal with style 0 gives 0.
 */
fun resolveSynthesis(weight: FontWeight, style: Int): Int {
    val bold = FontWeight.SemiBold
    // Any weight at or above FontWeight.SemiBold counts as bold.
    val isBold = CheckboxAndKotlinHelpers.compareValues(weight.weight, bold.weight) >= 0
    val isItalic = style == 1
    if (isItalic && isBold) {
        return 3
    }
    if (isBold) {
        return 1
    }
    if (isItalic) {
        return 2
    }
    return 0
}

/**
 * Uses the identity hash, so an overridden hashCode does not change the label.
 */
fun hexIdentity(value: Any?): String {
    return Integer.toHexString(System.identityHashCode(value))
}

/**
 * Converts the tag size and hash into the proto. The hash mapping is the inverse of toHashType,
 * and any hash other than SHA1, SHA224, SHA256, SHA384 or SHA512 throws.
 */
@Throws(GeneralSecurityException::class)
fun toHmacParams(parameters: AesCtrHmacParameters): HmacParamsProto {
    val builder = HmacParamsProto.newBuilder()
    val tagSize = parameters.tagSizeBytes
    builder.copyOnWrite()
    (builder.instance as HmacParamsProto).setTagSize(tagSize)
    val hashType = parameters.hashType
    val protoHash: HashType = if (hashType.equals(OutputPrefixOrHashType.SHA1)) {
        HashType.SHA1
    } else if (hashType === OutputPrefixOrHashType.SHA224) {
        HashType.SHA224
    } else if (hashType === OutputPrefixOrHashType.SHA256) {
        HashType.SHA256
    } else if (hashType === OutputPrefixOrHashType.SHA384) {
        HashType.SHA384
    } else if (hashType === OutputPrefixOrHashType.SHA512) {
        HashType.SHA512
    } else {
        throw GeneralSecurityException("Unable to serialize HashType " + hashType.toString())
    }
    builder.copyOnWrite()
    (builder.instance as HmacParamsProto).setHash(protoHash)
    return builder.build() as HmacParamsProto
}

/**
 * Display.getRoundedCorner exists only from API 31. Older devices, and displays without that
 * corner, get null.
 */
fun roundedCornerOf(display: Display, corner: Int): RoundedCornerCompat? {
    if (Build.VERSION.SDK_INT >= 31) {
        val roundedCorner = display.getRoundedCorner(corner)
        if (roundedCorner != null) {
            val position = roundedCorner.position
            // Positions 0..3 are the platform's four corner constants. Anything else returns null
            // after Preconditions.throwIllegalArgument.
            val mappedPosition = when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> {
                    Preconditions.throwIllegalArgument(StringTemplates.appendNumber(position, "Invalid position: "))
                    return null
                }
            }
            val radius = roundedCorner.radius
            val center = roundedCorner.center
            return RoundedCornerCompat(mappedPosition, radius, center)
        }
    }
    return null
}

/**
 * Groups follow the declaration order of ItemCategory.entries, not the order in which items
 * arrive. Each category scans every item, so the work grows with the number of categories times
 * the number of items.
 */
fun groupByCategory(items: ArrayList<*>): ArrayList<Any?> {
    val collator = Collator.getInstance()
    val groups = ArrayList<Any?>()
    for (category in ItemCategory.entries) {
        val matching = ArrayList<Any?>()
        val size = items.size
        var index = 0
        while (index < size) {
            val item = items[index]
            index++
            if ((item as SelectableItem).category === category) {
                matching.add(item)
            }
        }
        // Sorting goes through TitleComparator with the default-locale Collator. A category with no items
        // produces no group.
        val sorted = matching.sortedWith(TitleComparator(collator, 1.toByte()))
        val nonEmpty: List<*>? = if (sorted.isEmpty()) null else sorted
        var group: ItemGroup? = null
        if (nonEmpty != null) {
            group = ItemGroup(category, nonEmpty)
        }
        if (group != null) {
            groups.add(group)
        }
    }
    return groups
}

/** Reads four bytes at [offset] as an unsigned little-endian 32-bit value. */
fun readUint32Le(bytes: ByteArray, offset: Int): Long {
    // Masking each byte with 0xff stops sign extension, and the final 0xffffffffL removes the
    // int's sign when the top byte is 0x80 or more. For example, the bytes 01 00 00 80 give
    // 2147483649 rather than a negative value.
    return ((bytes[offset].toInt() and 0xff) or
        ((bytes[offset + 1].toInt() and 0xff) shl 8) or
        ((bytes[offset + 2].toInt() and 0xff) shl 16) or
        ((bytes[offset + 3].toInt() and 0xff) shl 24)).toLong() and 0xffffffffL
}

/**
 * A bus with a countdown shows "label · eta" in the shared bus accent color. Otherwise it shows
 * the plain label in its own ARGB color. For example, label "12" and eta "3 min" give "12 · 3
 * min". A null heading leaves the icon unrotated, and a dimmed bus uses alpha 0.3.
 */
fun buildMapLabel(bus: ScheduleItem, eta: String): BusMarkerData {
    val hasCountdown = bus.hasCountdown
    var label = bus.label
    val color: Long
    if (hasCountdown) {
        label = "$label \u00b7 $eta"
        color = MapColors.busAccent
    } else {
        color = ComposeUiHelpers.fromArgb(bus.color)
    }
    val heading = bus.heading
    val rotation = (if (heading != null) heading.toDouble() else 0.0).toFloat()
    val alpha = if (bus.isDimmed) 0.3f else 1.0f
    return BusMarkerData(label, color, rotation, alpha)
}

/**
 * A route whose rows are all canceled is drawn as a solid line in the route accent color. Any
 * other route gets an outlined line in its own color with a white outline, 8 wide when selected
 * and 6 otherwise. In both cases alpha 0.3 applies when the route is dimmed.
 */
fun resolveRouteStyle(route: RouteRow): RouteLineStyle {
    val emphasis = route.style
    val alpha = if (emphasis == RowStyle.DIMMED) 0.3f else 1.0f
    if (route.allCanceled) {
        val color = ComposeColor.copy(MapColors.routeAccent, alpha)
        return SolidRouteLine(color)
    }
    val color = ComposeColor.copy(ComposeUiHelpers.fromArgb(route.color), alpha)
    val width = if (emphasis == RowStyle.SELECTED) 8.0f else 6.0f
    val outlineColor = ComposeColor.copy(ComposeColor.white, alpha)
    return OutlinedRouteLine(width, color, outlineColor)
}

/**
 * Renders the icon, optionally rotated and tinted, above an outlined text label into a single ARGB
 * bitmap. It returns the bitmap with the fraction of its height at which the icon's center lies.
 */
fun createLabeledMarker(
    context: Context,
    iconRes: Int,
    sizeDp: Float,
    label: String?,
    tint: ComposeColor?,
    rotation: Float,
    alpha: Float,
): MarkerBitmap? {
    val displayMetrics = context.resources.displayMetrics
    // Sizes are converted from dp using the display density: at density 2, 34 dp gives a 68 px
    // icon.
    val iconSize = ScopeRoundPainterHelpers.roundToInt(displayMetrics.density * sizeDp)
    val drawable = context.getDrawable(iconRes)
    if (drawable != null) {
        // mutate gives this drawable its own state, so the tint and alpha set here do not carry
        // over to other uses of the same resource.
        val icon = drawable.mutate()
        if (tint != null) {
            icon.setTint(ComposeUiHelpers.toArgb(tint.value))
            icon.setTintMode(PorterDuff.Mode.MULTIPLY)
        }
        val alphaValue = 255.0f * alpha
        icon.setAlpha(ScopeRoundPainterHelpers.roundToInt(alphaValue))
        var labelHeight = 0
        icon.setBounds(0, 0, iconSize, iconSize)
        val paint = Paint(1)
        // Text size is 12 sp (unit 2), so it follows the user's font scale.
        paint.textSize = TypedValue.applyDimension(2, 12.0f, displayMetrics)
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textAlign = Paint.Align.CENTER
        val density = displayMetrics.density
        val padding = 1.5f * density
        val gap = density * 2.0f
        val labelWidth: Int
        if (label != null) {
            val measureText = paint.measureText(label)
            val doublePadding = 2.0f * padding
            // Label width is the text width plus padding on both sides, rounded up. Label height
            // is the font's ascent-to-descent span plus the same padding and the gap above it. At
            // density 2, padding is 3 px and gap is 4 px, so a text 40 px wide needs 46 px.
            labelWidth = Math.ceil((measureText + doublePadding).toDouble()).toFloat().toInt()
            labelHeight = Math.ceil(
                (paint.fontMetrics.descent - paint.fontMetrics.ascent + doublePadding + gap).toDouble()
            ).toFloat().toInt()
        } else {
            labelWidth = 0
        }
        // The bitmap is as wide as the wider of icon and label and as tall as both stacked. For
        // example, a 68 px icon and a 46 px label give a width of 68.
        val width = Math.max(iconSize, labelWidth)
        val height = labelHeight + iconSize
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val iconLeft = (width - iconSize) / 2.0f
        val iconExtent = iconSize.toFloat()
        val halfIcon = iconExtent / 2.0f
        // Rotation is about the icon's center, and save/restoreToCount undoes both the rotation
        // and the translation, so the label is drawn upright and in place.
        val save = canvas.save()
        canvas.rotate(rotation, iconLeft + halfIcon, halfIcon)
        try {
            canvas.translate(iconLeft, 0.0f)
            icon.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
        if (label != null) {
            // The baseline sits below the icon by the gap plus the padding plus the ascent, which
            // is subtracted because font metrics give ascent as a negative value.
            val baseline = iconExtent + gap + padding - paint.fontMetrics.ascent
            val textAlpha = ScopeRoundPainterHelpers.roundToInt(alphaValue)
            // White outline first, then the dark fill on top of it.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = padding * 2.0f
            paint.strokeJoin = Paint.Join.ROUND
            paint.color = -1
            paint.alpha = textAlpha
            val centerX = width / 2.0f
            canvas.drawText(label, centerX, baseline, paint)
            paint.style = Paint.Style.FILL
            paint.color = -15000805
            paint.alpha = textAlpha
            canvas.drawText(label, centerX, baseline, paint)
        }
        // The second value is halfIcon / height. For example, a 68 px icon with a 34 px label
        // gives 34 / 102, about 0.33 of the way down.
        return MarkerBitmap(bitmap, halfIcon / height)
    }
    Preconditions.throwIllegalArgument("Required value was null.")
    return null
}

/**
 * Base class whose subclasses must supply Tink Parameters through descriptor. idOrNull returns
 * null unless a subclass overrides it.
 */
abstract class MapUtilsBase {
    open fun idOrNull(): Int? {
        return null
    }

    abstract fun descriptor(): Parameters
}
