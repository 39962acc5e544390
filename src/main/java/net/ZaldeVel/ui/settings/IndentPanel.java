/*
 * Empty horizontal panel taking 5% of the dialog content width, leaving a margin beside the
 * settings columns.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IndentPanel extends PanelBuilder {
    IndentPanel(final RingDialogContentPanel parentBuilder) {
      super();

      width("5%");
      childLayoutHorizontal();      
      }
  };
