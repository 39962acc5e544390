/*
 * Builds the left column of a camera tab, 49% of the tab width. Rows are stacked vertically, each
 * preceded by its own spacer, under a header.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeftColumnPanelBuilder extends PanelBuilder {
	final CameraTabPanelBuilder parent;
	
	LeftColumnPanelBuilder(final CameraTabPanelBuilder parent) {
		this.parent = parent;
		width("49%");
		childLayoutVertical();
		// Panels appear in the order they are added, so moving a call moves its row on screen.
		// Each row builder reads the popup's current cameraIndex through this column's parent
		// chain when it forms its control ids.
		panel(new HeaderPanelBuilder(this));
		
		panel(new ZoomSliderSpacerBuilder(this));
		             
		panel(new ZoomSliderRowBuilder(this));
		             
		panel(new AutoZoomSpacerBuilder(this));
		             
		panel(new AutoZoomRowBuilder(this));
		             
		panel(new ReferenceDistanceSpacerBuilder(this));
		             
		panel(new ReferenceDistanceRowBuilder(this));
		
		panel(new InnerAreaSpacerBuilder(this));
		
		panel(new AutoZoomInnerAreaRowBuilder(this));
		
		panel(new FpvSpacerBuilder(this));
			
		panel(new FpvRowBuilder(this));
		
		panel(new FpvModeSpacerBuilder(this));
		
		panel(new FpvModeRowBuilder(this));
		
		panel(new FpvDistanceSpacerBuilder(this));

		panel(new FpvDistanceRowBuilder(this));
		
		panel(new VerticalViewAngleSpacerBuilder(this));

		panel(new VerticalViewAngleRowBuilder(this));
		
		panel(new DefaultAngleSpacerBuilder(this));
			
		panel(new DefaultAngleRowBuilder(this));
		
		panel(new MinimalAngleSpacerBuilder(this));
			
		panel(new MinimalAngleRowBuilder(this));
			
		panel(new MaximalAngleSpacerBuilder(this));
			
		panel(new MaximalAngleRowBuilder(this));
			
		panel(new KeepGroundSpacerBuilder(this));
			
		panel(new KeepGroundRowBuilder(this));
		
		panel(new BottomSpacerBuilder(this));	
		
	}
}
