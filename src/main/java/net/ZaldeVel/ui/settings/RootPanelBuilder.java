package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds the settings column that holds every section of the ring dialog. It takes 47% of the
 * parent's width and stacks its children vertically. Each child gets this builder so it can reach
 * the owning dialog.
 */
final class RootPanelBuilder extends PanelBuilder {

    RingDialogContentPanel owner;

    RootPanelBuilder(RingDialogContentPanel owner) {
        // Assigned before any child is built, because children such as the bar title read owner in
        // their constructors.
        this.owner = owner;
        width("47%");
        childLayoutVertical();
        // The order of these calls is the top-to-bottom order on screen: title bar, active row,
        // size, transparency, color, kind, azimuth and polar sections, with spacers in between.
        // Reordering the calls moves the rows.
        panel(new BarPanelBuilder(this));
        panel(new StaticHeaderSpacer(this));
        panel(new ActiveRowPanel(this));
        panel(new StaticSizeTopSpacer(this));
        panel(new RingSizeHeader(this));
        panel(new StaticSizeBottomSpacer(this));
        panel(new StaticSizeRowPanel(this));
        panel(new StaticSizeGroupSpacer(this));
        panel(new RingTransparencyHeader(this));
        panel(new TopSpacerBuilder(this));
        panel(new SliderRowBuilder(this));
        panel(new BottomSpacerBuilder(this));
        panel(new ColorSectionBuilder(this));
        panel(new MidSpacerBuilder(this));
        panel(new KindRowBuilder(this));
        panel(new BarSpacerPanel(this));
        panel(new AzimuthHeaderPanel(this));
        panel(new AzimuthSeparatorPanel(this));
        panel(new AzimuthRowPanel(this));
        panel(new PolarSpacerPanel(this));
        panel(new PolarHeaderPanel(this));
        panel(new PolarHeaderSpacer(this));
        panel(new PolarRowPanel(this));
        panel(new PolarRowSpacer(this));
    }
}
