/*
 * Builds the dynamic settings column, 47% wide and 700 scaled pixels tall, by stacking header
 * bars, control rows and spacers top to bottom in the order of the panel calls below. Reordering
 * those calls reorders the column on screen. Every child receives this builder. Header and label
 * texts climb back through parentBuilder to reach the localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicSettingsPanel extends PanelBuilder {
    RingDialogContentPanel parentBuilder;
    
    DynamicSettingsPanel(final RingDialogContentPanel parentBuilder) {
      super();
      // Set first, because header and label texts created below read it while they are being
      // built.
      this.parentBuilder = parentBuilder;

      width("47%");
      childLayoutVertical();

      height(700 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      panel(new DynamicHeaderPanel(this));
      panel(new DynamicHeaderSpacer(this));
      
      // Activation
      panel(new DynamicActiveRow(this));
      panel(new DynamicActiveSpacer(this));

      panel(new RingSizeHeaderBar(this));
      panel(new DynamicSizeHeaderSpacer(this));

      panel(new RingSizeRow(this));

      panel(new DynamicSizeSpacer(this));
      // The transparency header follows the size spacer, and DynamicLowerSpacer then separates it
      // from the transparency slider row.
      panel(new RingTransparencyHeaderBar(this));

      panel(new DynamicLowerSpacer(this));
            
      panel(new DynamicTransparencyRowPanel(this));
      panel(new DynamicTransparencySpacer(this));
      
      //Color
      panel(new DynamicColorRowPanel(this));
      panel(new DynamicColorSpacer(this));
      
      //HelixKind
      panel(new DynamicKindRowPanel(this));
      panel(new DynamicKindSpacer(this));
      
      //Threshold
      panel(new DynamicThresholdHeader(this));
      panel(new DynamicThresholdSpacer(this));
      panel(new DynamicThresholdRowPanel(this));

      // Separates the threshold row from the fade-in, fade-out and filter groups that follow.
      panel(new DynamicTimeConstantSpacer(this));

      // Time Constants
      //   Fade In
      panel(new TimeConstantFadeInHeader(this));
      panel(new TimeConstantFadeInSpacer(this));
      panel(new FadeInRow(this));

      panel(new FadeInRowSpacer(this));
      //   Fade Out
      panel(new FadeOutHeaderBar(this));
      panel(new FadeOutHeaderSpacer(this));
      panel(new FadeOutRow(this));

      panel(new FadeOutRowSpacer(this));

      //   Filter
      panel(new FilterHeaderBar(this));
      panel(new FilterHeaderSpacer(this));

      panel(new DynamicFilterRow(this));
      }
  }
