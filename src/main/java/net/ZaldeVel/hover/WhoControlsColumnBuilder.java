/*
 * Builds the left half of the hover window's columns: a header, the column headings, and one row
 * each for pitch, nick, roll and rudder, where each axis is given to the program or the user.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WhoControlsColumnBuilder extends PanelBuilder {
   HoverColumnsPanelBuilder parent;

   WhoControlsColumnBuilder(HoverColumnsPanelBuilder parent) {
      this.parent = parent;
      // Half the width, as TorqueControlsColumn takes in the torque window.
      this.width("50%");
      // Header, column headings, then one row per control axis.
      this.childLayoutVertical();
      this.panel(new WhoControlsPanelBuilder(this));
      this.panel(new HoverHeadingRowBuilder(this));
      this.panel(new PitchRowBuilder(this));
      this.panel(new NickRowBuilder(this));
      this.panel(new RollRowBuilder(this));
      this.panel(new RudderRowBuilder(this));
   }
}
