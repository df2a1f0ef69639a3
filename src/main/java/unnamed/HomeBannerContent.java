/*
 * Draws the home banner inside a padded column, choosing its text by the kind of arrival notice
 * captured at construction. A closed day shows a no-service message with an optional note and
 * reopen date. The no-schedule state shows a connecting message, and a time arrival shows a
 * server-down message with an optional last-received time. The no-arrival state shows a network
 * error plus a row with an offline hint and a button that receives the captured $modifier. Kind 0
 * builds this content; kind 1 only calls HomeBanner.show again with the same notice and callback.
 */
package unnamed;

import android.content.res.Resources;

import com.schoolbusnow.student.R;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;

public final class HomeBannerContent implements BinaryOperation {
    /**
     * 0 for the content body and 1 for the path that calls HomeBanner.show again; set by which
     * constructor is used.
     */
    public final byte kind;
    public final ArrivalNotice $bannerState;
    public final Callback $modifier;

    public HomeBannerContent(final ArrivalNotice $bannerState, final Callback $modifier) {
        this.kind = 0;
        this.$bannerState = $bannerState;
        this.$modifier = $modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final ArrivalNotice bannerState = this.$bannerState;
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) o;
                final int intValue = (Integer) o2;
                // Bit 0 of the flags and whether the low two bits differ from 2 go to
                // shouldExecute; when it answers false the whole group is skipped. Example: flags
                // 2 pass 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    final ModifierCompanion root = EmptyEffect.INSTANCE;
                    final Effect padded = Modifiers.padding(root, 16.0F, 8.0F);
                    final ColumnPolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, true, new StateErrorsAndAlignment((byte) 10)), Alignments.COLUMN_ALIGNMENT, composer, 6);
                    final int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    final Effect materialized = ParseUtils.resolveEffect(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    final NodeFactory constructor = ComposeNodes.nodeFactory;
                    // A reusable layout node is opened, created from the factory while the
                    // composer is inserting and reused otherwise, then given its measure policy,
                    // locals, key hash and modifier; it stays open until the final endGroup(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    final NodeSetter setMeasurePolicy = ComposeNodes.setState;
                    MapNodeBinder.bind(setMeasurePolicy, composer, columnPolicy);
                    final NodeSetter setLocalMap = ComposeNodes.setLocalMap;
                    MapNodeBinder.bind(setLocalMap, composer, currentCompositionLocalMap);
                    final Integer keyHash = hashCode;
                    final NodeSetter setKeyHash = ComposeNodes.setKeyHash;
                    MapNodeBinder.bind(setKeyHash, composer, keyHash);
                    final NodeAction refreshNode = ComposeNodes.refreshNode;
                    MapNodeBinder.apply(refreshNode, composer);
                    final NodeSetter setModifier = ComposeNodes.setEffect;
                    MapNodeBinder.bind(setModifier, composer, materialized);
                    // Every branch below opens its own replaceable group and closes it before the
                    // column node closes, so the group stack stays balanced.
                    final boolean scheduled = bannerState instanceof ClosedNotice;
                    Character lastChar = null;
                    if (scheduled) {
                        composer.startReplaceableGroup(1639308212);
                        final ClosedDay info = ((ClosedNotice) bannerState).day;
                        composer.startReplaceableGroup(-1456857565);
                        final String reason = info.note;
                        final LocalDate nextDate = info.reopenDate;
                        String string;
                        // Without a note the message comes from resources, adding the formatted
                        // reopen date when there is one.
                        if (reason == null) {
                            composer.startReplaceableGroup(-599119394);
                            final StatusTextFormatter formatter = AppUtils.resourcesScope(composer);
                            final Resources resources = formatter.resources;
                            if (nextDate == null) {
                                string = resources.getString(R.string.no_service_today);
                            } else {
                                string = resources.getString(R.string.no_service_today_next, formatter.formatDate(nextDate));
                            }
                            string.getClass();
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-599087681);
                            composer.endGroup(false);
                            // index starts at the last character, or at -1 for an empty note,
                            // which skips the loop and yields an empty string; only the last
                            // character is taken from the trimmed text, and the untrimmed note is
                            // what gets formatted.
                            int index = reason.length() - 1;
                            CharSequence trimmed;
                            // Trim trailing whitespace
                            trimEnd: {
                                if (index >= 0) {
                                    // Walks back one character at a time: the first non-whitespace
                                    // character ends the trim there, and stepping below index 0
                                    // means the note was all whitespace. Example: for rain
                                    // followed by two spaces, indices 5 and 4 are passed over and
                                    // characters 0 to 3 are kept.
                                    while (true) {
                                        final int previous = index - 1;
                                        if (!AppUtils.isWhitespaceChar(reason.charAt(index))) {
                                            trimmed = reason.subSequence(0, index + 1);
                                            break trimEnd;
                                        }
                                        if (previous < 0) {
                                            break;
                                        }
                                        index = previous;
                                    }
                                }
                                trimmed = "";
                            }
                            final String trimmedReason = trimmed.toString();
                            trimmedReason.getClass();
                            // An empty trimmed note leaves lastChar null, which keeps the general
                            // wording.
                            if (trimmedReason.length() != 0) {
                                lastChar = trimmedReason.charAt(trimmedReason.length() - 1);
                            }
                            // The general wording also covers notes whose last character is not a
                            // Hangul syllable.
                            int reasonRes = R.string.home_no_service_reason_other;
                            if (lastChar != null) {
                                final char charValue = lastChar;
                                // Hangul syllable: pick the form by whether it ends in a final consonant
                                if ('\uac00' <= charValue && charValue < '\ud7a4') {
                                    // Syllables run from U+AC00 (44032) in blocks of 28, and the
                                    // offset within the block gives the ending. Example: U+AC00
                                    // gives 0 and the vowel wording, while U+AC01 gives 1 and the
                                    // other wording.
                                    reasonRes = (charValue - 44032) % 28 != 0 ? R.string.home_no_service_reason
                                            : R.string.home_no_service_reason_vowel;
                                }
                            }
                            string = Strings.format(reasonRes, new Object[] { reason }, composer);
                            // A reopen date is appended after a middle dot separator, as a second
                            // formatted phrase.
                            if (nextDate == null) {
                                composer.startReplaceableGroup(119225351);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(119225754);
                                string = string + " \u00b7 "
                                        + Strings.format(R.string.home_next_service, new Object[] { AppUtils.resourcesScope(composer).formatDate(nextDate) }, composer);
                                composer.endGroup(false);
                            }
                        }
                        composer.endGroup(false);
                        // The closed-day text uses bodyLarge from the typography set provided
                        // under themeColorsKey.
                        TextElement.show(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(ThemeColors.themeColorsKey)).bodyLarge,
                                composer, 0, 0, 131070);
                        composer.endGroup(false);
                    } else if (LibraryHelpers.areEqual(bannerState, NoSchedule.INSTANCE)) {
                        // areEqual compares against the singleton, so this state and NoArrival are
                        // matched by value, not by type.
                        composer.startReplaceableGroup(1639312165);
                        TextElement.show(Strings.get(R.string.home_banner_connecting, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, ((TypographySet) composer.consume(ThemeColors.themeColorsKey)).bodyMedium, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    } else if (bannerState instanceof TimeArrival) {
                        composer.startReplaceableGroup(-720780457);
                        final String serverDown = Strings.get(R.string.home_banner_server_down, composer);
                        final LocalKey key = ThemeColors.themeColorsKey;
                        TextElement.show(serverDown, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(key)).bodyMedium, composer, 0,
                                0, 131070);
                        final LocalTime lastReceived = ((TimeArrival) bannerState).time;
                        // Both paths open and close a group, so the group count is the same
                        // whether or not a time is shown.
                        if (lastReceived == null) {
                            composer.startReplaceableGroup(-720622451);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-720622450);
                            AppUtils.resourcesScope(composer);
                            TextElement.show(Strings.format(R.string.home_banner_last_received, new Object[] { StatusTextFormatter.formatTime(lastReceived) }, composer), null, 0L,
                                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(key)).bodyMedium, composer, 0, 0,
                                    131070);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        // Any notice other than the four handled kinds reaches
                        // ErrorLogger.unreachable and returns null.
                        if (!LibraryHelpers.areEqual(bannerState, NoArrival.INSTANCE)) {
                            composer.startReplaceableGroup(1639307516);
                            composer.endGroup(false);
                            ErrorLogger.unreachable();
                            return null;
                        }
                        composer.startReplaceableGroup(-720379224);
                        final String networkError = Strings.get(R.string.error_network, composer);
                        final LocalKey key = ThemeColors.themeColorsKey;
                        TextElement.show(networkError, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(key)).bodyLarge, composer, 0,
                                0, 131070);
                        final VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
                        // The error state nests a row node inside the column, built with the same
                        // node steps as the column. The hint takes weight 1, filling the width
                        // left beside the 48-size button.
                        final RowPolicy rowPolicy = RowPolicies.create(Alignments.START_ARRANGEMENT, rowAlignment, composer, 48);
                        final int rowHashCode = Long.hashCode(composer.compositeKeyHashCode);
                        final CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        final Effect rowModifier = ParseUtils.resolveEffect(composer, root);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        MapNodeBinder.bind(setMeasurePolicy, composer, rowPolicy);
                        MapNodeBinder.bind(setLocalMap, composer, rowLocalMap);
                        NodeUpdates.updateKeyHash(rowHashCode, composer, setKeyHash, composer, refreshNode);
                        MapNodeBinder.bind(setModifier, composer, rowModifier);
                        final String offlineHint = Strings.get(R.string.home_banner_offline_hint, composer);
                        final TextStyleSpec hintStyle = ((TypographySet) composer.consume(key)).bodyMedium;
                        TextElement.show(offlineHint, new WeightSpec(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0,
                                0, 131068);
                        final IconImage icon = BannerIcons.PRIMARY;
                        final Effect buttonModifier = Sizing.withSize(root, 48.0F, 2);
                        final TintSpec buttonContent = CollectionSizes.RETRY_CONTENT;
                        Buttons.button(this.$modifier, buttonModifier, false, null, null, null, buttonContent, composer, 805306368, 508);
                        // endGroup(true) closes the row node, then endGroup(false) closes the
                        // error branch group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened before the branches.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // This path sets bit 0 through updateChangedFlags(1) and ignores the flags passed
                // in.
                final int changed = ComposeFlags.updateChangedFlags(1);
                HomeBanner.show(bannerState, this.$modifier, composer, changed);
                return unit;
            }
        }
    }

    /**
     * Builds kind 1; marker only selects this overload and is not stored.
     */
    public HomeBannerContent(final ArrivalNotice $bannerState, final Callback $modifier, final int marker) {
        this.kind = 1;
        this.$bannerState = $bannerState;
        this.$modifier = $modifier;
    }
}
