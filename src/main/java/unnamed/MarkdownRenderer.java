/*
 * Renders a small Markdown subset as Compose UI. RenderMarkdown splits the text into blocks at
 * blank lines and emits one column node holding, per block, a heading, an ordered list of rows, a
 * divider or a paragraph. toAnnotatedString handles inline content: it decodes a fixed set of HTML
 * entities, then turns **bold** into bold spans and [label](url) into underlined links in the
 * theme's primary color. Both read theme values through the composer, so they must run inside
 * composition, and every branch pairs its group and node starts with matching ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public abstract class MarkdownRenderer {
    /**
     * toAnnotatedString applies these replacements one after another to the whole text; entities
     * that are not listed, such as numeric ones like &#39;, stay as written.
     */
    public static final Map htmlEntities = MapBuilders.mapOf(
            new ValuePair("&lt;", "<"),
            new ValuePair("&gt;", ">"),
            new ValuePair("&quot;", "\""),
            new ValuePair("&apos;", "'"),
            new ValuePair("&nbsp;", "\u00A0"),
            new ValuePair("&copy;", "\u00A9"),
            new ValuePair("&reg;", "\u00AE"),
            new ValuePair("&trade;", "\u2122"),
            new ValuePair("&mdash;", "\u2014"),
            new ValuePair("&sect;", "\u00A7"),
            // Last, so "&amp;lt;" gives "&lt;" and not "<".
            new ValuePair("&amp;", "&")
    );

    /**
     * Group 1 is the bold text, matched non-greedily, so "**a** and **b**" gives two bold spans.
     * Groups 2 and 3 are a link's label and URL: the label cannot contain ']' and the URL ends at
     * the first ')'. Bold text cannot span a line break.
     */
    public static final RegexPattern inlinePattern = new RegexPattern("\\*\\*(.+?)\\*\\*|\\[([^\\]]+)\\]\\(([^)]+)\\)");
    /**
     * Matches a rule of three or more identical '-', '*' or '_' characters, with optional spaces
     * or tabs between them: "- - -" and "***" match, but "-*-" does not, because the backreference
     * requires the first character each time.
     */
    public static final RegexPattern horizontalRulePattern = new RegexPattern("[ \\t]*([-*_])(?:[ \\t]*\\1){2,}[ \\t]*");
    /**
     * Matches "12. Text" with group 1 "12" and group 2 "Text". At least one whitespace must follow
     * the dot, so "1.Text" fails, and '.' stops at line breaks, so a multi-line string never
     * matches as a whole.
     */
    public static final RegexPattern orderedListPattern = new RegexPattern("\\s*(\\d+)\\.\\s+(.*)");

    /**
     * Must run inside composition, because it reads the primary color from the current color
     * scheme for link text. Entities are decoded first, so an encoded "&lt;b&gt;" becomes literal
     * "<b>" text before inline markup is searched. The result is built from plain runs between
     * matches plus one styled run per match.
     */
    public static final AnnotatedText toAnnotatedString(String text, Composer composer) {
        long linkColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
        // Throws NullPointerException when text is null.
        text.getClass();
        for (Map.Entry entry : (Iterable<Map.Entry>) htmlEntities.entrySet()) {
            text = StringMatching.replace(text, (String) entry.getKey(), (String) entry.getValue());
        }

        AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
        RegexPattern regex = inlinePattern;
        regex.getClass();
        if (text.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
        }
        // Each RegexMatch supplies its range and group values; the copying below relies on matches
        // arriving left to right without overlap.
        GeneratedSequenceIterator matches = new GeneratedSequenceIterator(
                new GeneratedSequence(new CapturingLambda(24, regex, text), SequenceFunctions.nextMatch, 1));
        int lastEnd = 0;
        StringBuilder out = builder.text;
        while (matches.hasNext()) {
            RegexMatch match = (RegexMatch) matches.next();
            // Example: in "a **b** c" the match covers 2..6, so "a " is copied, "b" is styled,
            // lastEnd becomes 7, and " c" is copied after the loop.
            if (match.range().first > lastEnd) {
                out.append((CharSequence) text, lastEnd, match.range().first);
            }
            String boldText = (String) ((GroupValueList) match.groupValues()).get(1);
            // A non-empty group 1 means the bold alternative matched; any other match is handled
            // as a link.
            if (boldText.length() > 0) {
                ArrayList ranges = builder.ranges;
                ArrayList openRanges = builder.openRanges;
                TextWeight bold = TextWeight.bold;
                SpanStyleSpec boldStyle = new SpanStyleSpec(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                int length = out.length();
                // The range opens at the current output length, so it starts exactly where the
                // styled text is appended next; pop sits in a finally block, so the pushed range
                // is popped even if appending throws.
                RangeItem boldRange = new RangeItem(boldStyle, length, 0, 12);
                openRanges.add(boldRange);
                ranges.add(boldRange);
                int index = openRanges.size() - 1;
                try {
                    out.append(boldText);
                } finally {
                    builder.pop(index);
                }
            } else {
                String url = (String) ((GroupValueList) match.groupValues()).get(3);
                TextDecor underline = TextDecor.underline;
                // Links use the theme's primary color with an underline; only group 2, the label,
                // is shown, and group 3 becomes the link target.
                SpanStyleSpec linkStyle = new SpanStyleSpec(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438);
                LinkStyleSet linkStyles = new LinkStyleSet(linkStyle, null, null, null);
                ArrayList openRanges = builder.openRanges;
                UrlLink link = new UrlLink(url, linkStyles);
                int length = out.length();
                RangeItem linkRange = new RangeItem(link, length, 0, 12);
                openRanges.add(linkRange);
                builder.ranges.add(linkRange);
                int index = openRanges.size() - 1;
                try {
                    out.append((String) ((GroupValueList) match.groupValues()).get(2));
                } finally {
                    builder.pop(index);
                }
            }
            // range().last is the index of the match's final character, so plain text resumes one
            // past it.
            lastEnd = match.range().last + 1;
        }
        // Copies any text after the last match, or the whole text when nothing matched.
        if (lastEnd < text.length()) {
            builder.text.append((CharSequence) text, lastEnd, text.length());
        }
        return builder.build();
    }

    /**
     * Composable entry point that renders markdown inside modifier as a column of blocks.
     * changedFlags carries the caller's change bits and is passed unchanged to the restart
     * callback registered at the end.
     */
    public static final void RenderMarkdown(String markdown, Modifier modifier, Composer composer, int changedFlags) {
        HorizontalAlignment columnAlignment = Alignments.columnAlignment;
        VerticalArrangement columnArrangement = Arrangements.columnArrangement;
        markdown.getClass();
        composer.startRestartGroup(2094225203);
        // Bits 4 or 2 record whether markdown changed, and 32 or 16 whether modifier changed. With
        // changedFlags 0 and only markdown changed, dirty is 20 and 20 & 0x13 is 16, so the body
        // runs; with nothing changed, dirty is 18 and the composer may skip.
        int dirty = changedFlags | (composer.changed(markdown) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String trimmed = StringExtensions.trim(markdown).toString();
            // Blocks are separated by blank lines.
            Pattern blankLinePattern = Pattern.compile("\\R[ \\t]*\\R");
            // A line holding only spaces or tabs also separates blocks. Four line breaks in a row
            // leave an empty block between two texts, and that block ends up as an empty
            // paragraph.
            Matcher matcher = blankLinePattern.matcher(trimmed);
            List blocks;
            // Each separator ends one block and starts the next; the text after the last separator
            // is always added, so n separators give n + 1 blocks.
            if (matcher.find()) {
                ArrayList parts = new ArrayList(10);
                int start = 0;
                do {
                    parts.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(trimmed.subSequence(start, trimmed.length()).toString());
                blocks = parts;
            } else {
                blocks = ListFactory.listOf(trimmed.toString());
            }

            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            NodeFactory constructor = LayoutNodeSetters.constructor;
            // A new layout node is created only while the composer is inserting; otherwise the
            // existing node is reused. The updateNode calls then apply the measure policy, locals,
            // key hash and modifier to it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SharedHelpers.updateNode(LayoutNodeSetters.setMeasurePolicy, composer, columnPolicy);
            SharedHelpers.updateNode(LayoutNodeSetters.setLocals, composer, locals);
            SharedHelpers.updateNode(LayoutNodeSetters.setKeyHash, composer, Integer.valueOf(keyHash));
            SharedHelpers.runNodeCheck(composer, LayoutNodeSetters.keyHashCheck);
            SharedHelpers.updateNode(LayoutNodeSetters.setModifier, composer, materialized);
            // This group wraps all blocks and is closed at the end together with the column node,
            // so each branch below must leave its own groups balanced.
            composer.startReplaceGroup(-1774575727);
            for (String block : (List<String>) blocks) {
                block.getClass();
                int length = block.length();
                int index = 0;
                CharSequence leadingTrimmed;
                // Drops leading whitespace only; a block made entirely of whitespace becomes the
                // empty string.
                while (true) {
                    if (index >= length) {
                        leadingTrimmed = "";
                        break;
                    } else if (!CharClassifier.isWhitespace(block.charAt(index))) {
                        leadingTrimmed = block.subSequence(index, block.length());
                        break;
                    } else {
                        index++;
                    }
                }
                String line = leadingTrimmed.toString();
                // Headings use titleSmall, titleMedium and titleLarge for three, two and one
                // hashes. A space must follow the hashes, so "#Title" becomes a paragraph. The
                // whole block forms the heading, so "## A\nB" shows both lines in one heading.
                boolean isHeading3 = StringMatching.startsWith(line, "### ");
                Modifier base = Modifier.INSTANCE;
                if (isHeading3) {
                    composer.startReplaceGroup(822708465);
                    String heading = StringExtensions.trim(StringExtensions.removePrefix(line, "### ")).toString();
                    TextStyle style = ((Typography) composer.consume(TypeKt.LocalTypography)).titleSmall;
                    TextViews.text(heading, PaddingModifiers.padding(base, 0.0f, 12.0f, 0.0f, 4.0f, 5), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 48, 0, 131068);
                    composer.endGroup(false);
                } else if (line.startsWith("## ")) {
                    composer.startReplaceGroup(822986163);
                    String heading = StringExtensions.trim(StringExtensions.removePrefix(line, "## ")).toString();
                    TextStyle style = ((Typography) composer.consume(TypeKt.LocalTypography)).titleMedium;
                    TextViews.text(heading, PaddingModifiers.padding(base, 0.0f, 16.0f, 0.0f, 4.0f, 5), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 48, 0, 131068);
                    composer.endGroup(false);
                } else if (line.startsWith("# ")) {
                    composer.startReplaceGroup(823283422);
                    String heading = StringExtensions.trim(StringExtensions.removePrefix(line, "# ")).toString();
                    TextStyle style = ((Typography) composer.consume(TypeKt.LocalTypography)).titleLarge;
                    TextViews.text(heading, PaddingModifiers.padding(base, 0.0f, 20.0f, 0.0f, 8.0f, 5), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                            composer, 48, 0, 131068);
                    composer.endGroup(false);
                } else {
                    // Only the first line decides whether the block is an ordered list.
                    int newline = StringExtensions.indexOf(line, '\n', 0, 6);
                    if (newline != -1) {
                        line = line.substring(0, newline);
                    }
                    RegexPattern listPattern = orderedListPattern;
                    // The list branch nests its own column node inside the outer one and adds one
                    // row node per item.
                    if (listPattern.pattern.matcher(line).matches()) {
                        composer.startReplaceGroup(824318171);
                        Modifier listModifier = PaddingModifiers.padding(base, 0.0f, 0.0f, 0.0f, 12.0f, 7);
                        ColumnMeasurePolicy listPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                        int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap listLocals = composer.currentLocals();
                        Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
                        NodeFactory listConstructor = LayoutNodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(listConstructor);
                        } else {
                            composer.useNode();
                        }
                        SharedHelpers.updateNode(LayoutNodeSetters.setMeasurePolicy, composer, listPolicy);
                        SharedHelpers.updateNode(LayoutNodeSetters.setLocals, composer, listLocals);
                        SharedHelpers.updateNode(LayoutNodeSetters.setKeyHash, composer, Integer.valueOf(listKeyHash));
                        SharedHelpers.runNodeCheck(composer, LayoutNodeSetters.keyHashCheck);
                        SharedHelpers.updateNode(LayoutNodeSetters.setModifier, composer, listMaterialized);
                        composer.startReplaceGroup(84135956);
                        // Each numbered line starts an item, and an unnumbered line is appended to
                        // the last item with a space, so "1. Eggs\n2. Milk\nwhole" yields item 1
                        // "Eggs" and item 2 "Milk whole"; blank lines are ignored.
                        ArrayList items = new ArrayList();
                        for (String rawLine : (List<String>) StringExtensions.lines(StringExtensions.trim(block).toString())) {
                            String itemLine = StringExtensions.trim(rawLine).toString();
                            if (itemLine.length() == 0) {
                                continue;
                            }
                            RegexMatch match = listPattern.matchEntire(itemLine);
                            if (match != null) {
                                // The number is kept as written, so items are not renumbered: "3.
                                // a\n3. b" shows 3 and 3.
                                Object number = ((GroupValueList) match.groupValues()).get(1);
                                StringBuilder itemText = new StringBuilder((String) ((GroupValueList) match.groupValues()).get(2));
                                items.add(new ValuePair(number, itemText));
                                continue;
                            }
                            if (!items.isEmpty()) {
                                // A line without a number continues the previous item.
                                ((StringBuilder) ((ValuePair) ListAccess.last(items)).second).append(' ').append(itemLine);
                            }
                        }
                        // Converts each item's StringBuilder to a String once all continuation
                        // lines are in.
                        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (Object item : items) {
                            ValuePair pair = (ValuePair) item;
                            Object number = pair.first;
                            String itemText = ((StringBuilder) pair.second).toString();
                            entries.add(new ValuePair(number, itemText));
                        }
                        for (Object entry : entries) {
                            ValuePair pair = (ValuePair) entry;
                            String number = (String) pair.first;
                            String itemText = (String) pair.second;
                            Modifier rowModifier = PaddingModifiers.padding(base, 0.0f, 0.0f, 0.0f, 4.0f, 7);
                            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            PersistentCompositionLocalMap rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            NodeFactory rowConstructor = LayoutNodeSetters.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            SharedHelpers.updateNode(LayoutNodeSetters.setMeasurePolicy, composer, rowPolicy);
                            SharedHelpers.updateNode(LayoutNodeSetters.setLocals, composer, rowLocals);
                            SharedHelpers.updateNode(LayoutNodeSetters.setKeyHash, composer, Integer.valueOf(rowKeyHash));
                            SharedHelpers.runNodeCheck(composer, LayoutNodeSetters.keyHashCheck);
                            SharedHelpers.updateNode(LayoutNodeSetters.setModifier, composer, rowMaterialized);
                            // The label "n." goes in its own Text before the item text; the item
                            // text passes through toAnnotatedString, so bold and links work inside
                            // items.
                            String label = number + ".";
                            CompositionLocal typographyKey = TypeKt.LocalTypography;
                            TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).bodyMedium;
                            TextViews.text(label, PaddingModifiers.padding(base, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, bodyStyle, composer, 48, 0, 131068);
                            TextViews.annotatedText(toAnnotatedString(itemText, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                                    ((Typography) composer.consume(typographyKey)).bodyMedium, composer, 0, 262142);
                            // Closes the row node opened for this item.
                            composer.endGroup(true);
                        }
                        // Closes, in order, the item group, the list column node and the list
                        // branch group.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        String trimmedBlock = StringExtensions.trim(block).toString();
                        RegexPattern rulePattern = horizontalRulePattern;
                        // The whole trimmed block must be a rule: "---" alone draws a divider,
                        // while "---\ntext" is rendered as a paragraph.
                        if (rulePattern.pattern.matcher(trimmedBlock).matches()) {
                            composer.startReplaceGroup(-1774480437);
                            Dividers.horizontalDivider(PaddingModifiers.paddingSymmetric(base, 0.0f, 12.0f, 1), 0.0f,
                                    ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).outlineVariant, composer, 6, 2);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(827111612);
                            // Each line break, with its surrounding whitespace, collapses to one
                            // space, so "a  \n  b" becomes "a b" before inline formatting.
                            Pattern lineBreakPattern = Pattern.compile("\\s*\\R\\s*");
                            String joined = lineBreakPattern.matcher(block).replaceAll(" ");
                            AnnotatedText paragraph = toAnnotatedString(StringExtensions.trim(joined).toString(), composer);
                            TextStyle bodyStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).bodyMedium;
                            TextViews.annotatedText(paragraph, PaddingModifiers.padding(base, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0L, 0L, 0L, 0, false, 0, 0, null,
                                    null, bodyStyle, composer, 48, 262140);
                            composer.endGroup(false);
                        }
                    }
                }
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Only a non-null scope gets the callback, which keeps the original changedFlags rather
        // than dirty, together with markdown and modifier.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartCallback(changedFlags, 17, markdown, modifier);
        }
    }
}
