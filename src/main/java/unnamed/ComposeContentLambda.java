/*
 * Bundles five composable bodies in one class, with kind choosing the body and payload holding its
 * data. Kind 0 lays out a padded, semantics-tagged row around a config's alignment content. Kind 1
 * shows a text state unless it is blank. Kind 2 builds a width-bounded box with help-label
 * semantics around a holder's content. Kind 3 lays out a plain row around a holder's content, and
 * any other kind draws an indication box. Each body runs only when shouldExecute agrees, else it
 * skips to the group end, and every branch returns Unit.
 */
package unnamed;

public final class ComposeContentLambda implements ComposableFunction {
    public final int kind;
    public final Object payload;

    /**
     * The payload type must match kind: ContentConfig for 0, MutableStateValue for 1, ButtonHolder
     * for 2, ComposableHolder for 3, and IndicationState otherwise. A mismatch throws
     * ClassCastException when invoke runs.
     */
    public ComposeContentLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // These singletons are shared by several branches: the scope passed to child content, the
        // empty modifier and the Unit return value.
        ScopeObject scope = ScopeObject.INSTANCE;
        ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;

        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) a;
                int changed = ((Number) b).intValue();
                ContentConfig config = (ContentConfig) payload;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The body modifier is built inside out: fill to config.size, then wrap with
                    // ContentDimens.padding, and semantics is applied last over both.
                    Modifier2 body = ComposeSemantics.semantics(
                            SizeModifiers.wrap(
                                    ColorModifiers.fill(SizeModifiers.defaultModifier, config.size),
                                    0.0F,
                                    ContentDimens.padding,
                                    1),
                            false,
                            new SemanticsLambda(2));
                    float spacing = ContentDimens.spacing;
                    // Children are spaced by ContentDimens.spacing, using the same arrangement
                    // construction as the calendar border.
                    CalendarBorder arrangement = new CalendarBorder(spacing, true, new AlignLambda(6));
                    VerticalAlignment rowAlignment = ColorDefaults.rowAlignment;
                    ContentLambda alignment = config.alignment;
                    RowPolicy policy = RowLayouts.measurePolicy(arrangement, rowAlignment, composer, 54);
                    int hash = ComposeHelpers.currentHash(composer);
                    DensityInfo density = composer.density();
                    Modifier2 materialized = ComposerUtils.materialize(composer, body);
                    NodeFactory factory = UiNodeSetters.Constructor;
                    // Node emission order: startNode, then createNode when inserting for the first
                    // time or useNode to reuse the existing node, then policy, density, the hash
                    // block and modifier setters, then children. The endGroup(true) call at the
                    // end closes the node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(UiNodeSetters.SetPolicy, composer, policy);
                    ComposerSetters.set(UiNodeSetters.SetDensity, composer, density);
                    KeyHashSetter block = UiNodeSetters.SetBlock;
                    // The block setter runs only on insertion or when the remembered value no
                    // longer equals the current hash, so an unchanged position skips the reset.
                    if (composer.inserting || !NullSafe.equal(composer.rememberedValue(), hash)) {
                        ComposeUtils.resetGroup(hash, composer, hash, block);
                    }
                    ComposerSetters.set(UiNodeSetters.SetModifier, composer, materialized);
                    // The row's children come from the config's alignment content, which is given
                    // the shared scope and change flags 6.
                    alignment.invoke(scope, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) a;
                int changed = ((Number) b).intValue();
                StateValue text = (MutableStateValue) payload;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Blank text, meaning empty or whitespace only, opens a separate empty
                    // replaceable group. Text and no-text therefore occupy groups with distinct
                    // keys, and the single endGroup(false) closes whichever one was opened.
                    if (!StringChecks.isBlank((CharSequence) text.getValue())) {
                        composer.startReplaceableGroup(-327061465);
                        TextViews.text(
                                (String) text.getValue(),
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142);
                    } else {
                        composer.startReplaceableGroup(-1548950640);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) a;
                int changed = ((Number) b).intValue();
                ButtonHolder holder = (ButtonHolder) payload;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The help label is resolved from string resources and used for the semantics
                    // handler below.
                    String label = StringResources.stringResource(R.string.help, composer);
                    Modifier2 holderModifier = (Modifier2) holder.modifier;
                    CornerShape defaultShape = DefaultShapes.defaultShape;
                    // Width bounds are applied to the holder's own modifier before the semantics
                    // are chained after it.
                    Modifier2 sized = SizeModifiers.widthIn(holderModifier, 280.0F, 0.0F, 560.0F, 10);
                    boolean labelChanged = composer.changed(label);
                    Object onSemantics = composer.rememberedValue();
                    // The semantics handler is rebuilt only when the label changes or nothing has
                    // been remembered yet, so the same handler instance survives recompositions
                    // with an unchanged label.
                    if (labelChanged || (onSemantics == RememberSentinel.EMPTY)) {
                        onSemantics = new StringClickHandler(label, 14);
                        composer.updateRememberedValue(onSemantics);
                    }
                    Modifier2 body = sized.then(
                            ComposeSemantics.semantics(emptyModifier, false, (SingleArgFunction) onSemantics));
                    // Box children are placed by the shared box alignment.
                    LayoutPolicy policy = BoxLayouts.boxPolicy(ColorDefaults.boxAlignment, true);
                    int hash = ComposeHelpers.currentHash(composer);
                    DensityInfo density = composer.density();
                    Modifier2 materialized = ComposerUtils.materialize(composer, body);
                    NodeFactory factory = UiNodeSetters.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(UiNodeSetters.SetPolicy, composer, policy);
                    ComposerSetters.set(UiNodeSetters.SetDensity, composer, density);
                    KeyHashSetter block = UiNodeSetters.SetBlock;
                    if (composer.inserting || !NullSafe.equal(composer.rememberedValue(), hash)) {
                        ComposeUtils.resetGroup(hash, composer, hash, block);
                    }
                    ComposerSetters.set(UiNodeSetters.SetModifier, composer, materialized);
                    // Installs the holder's content as the box's children once the node setters
                    // have run.
                    ComposeUtils.setContent(0, (ContentLambda) holder.content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) a;
                int changed = ((Number) b).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HorizontalArrangement arrangement = Arrangements.rowArrangement;
                    VerticalAlignment rowAlignment = ColorDefaults.rowAlignment;
                    // Only the holder's content is used; the row itself carries the empty
                    // modifier.
                    OutsideClickHolder content = ((ComposableHolder) payload).content;
                    RowPolicy policy = RowLayouts.measurePolicy(arrangement, rowAlignment, composer, 54);
                    int hash = ComposeHelpers.currentHash(composer);
                    DensityInfo density = composer.density();
                    Modifier2 materialized = ComposerUtils.materialize(composer, emptyModifier);
                    NodeFactory factory = UiNodeSetters.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(UiNodeSetters.SetPolicy, composer, policy);
                    ComposerSetters.set(UiNodeSetters.SetDensity, composer, density);
                    KeyHashSetter block = UiNodeSetters.SetBlock;
                    if (composer.inserting || !NullSafe.equal(composer.rememberedValue(), hash)) {
                        ComposeUtils.resetGroup(hash, composer, hash, block);
                    }
                    ComposerSetters.set(UiNodeSetters.SetModifier, composer, materialized);
                    // The content receives the shared scope and change flags 6, the same way kind
                    // 0 passes them.
                    content.invoke(scope, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) a;
                int changed = ((Number) b).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The modifier is the empty modifier tagged "indicatorRipple", given the
                    // theme's current INDICATOR indication, then wrapped with the payload state
                    // and Padding.of(0.0F, 7, false).
                    BoxLayouts.box(
                            IndicationModifiers.withIndication(
                                    ModifierExt.indication(
                                            TestTags.tag(emptyModifier, "indicatorRipple"),
                                            TokenResolver.current(ThemeTokens.INDICATOR, composer)),
                                    (IndicationState) payload,
                                    Padding.of(0.0F, 7, false)),
                            composer,
                            0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
