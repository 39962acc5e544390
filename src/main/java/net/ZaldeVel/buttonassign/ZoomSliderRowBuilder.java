package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Zoom in percent: label 30%, slider 45% and its value 25% in a row of a scaled 22 px. The slider
 * and value ids end in popup.cameraIndex; SliderZoomListener keeps the value text in step.
 */
final class ZoomSliderRowBuilder extends PanelBuilder {

	ZoomSliderRowBuilder(final LeftColumnPanelBuilder parent) {
		CameraPopup popup = parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup;
		childLayoutHorizontal();
		height(22*net.ZaldeVel.menu.UiScale.scale+"px");

		PanelBuilder labelPanel = new PanelBuilder();
		// 30, 45 and 25 percent fill the whole row.
		labelPanel.width("30%");
		labelPanel.childLayoutHorizontal();
		labelPanel.paddingLeft(10*net.ZaldeVel.menu.UiScale.scale + "px");
		labelPanel.paddingRight(10*net.ZaldeVel.menu.UiScale.scale + "px");
		TextBuilder label = new TextBuilder();
		label.height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		label.font(FontManager.getInstance().getFontName());
		label.textHAlignLeft();
		label.color(Color.BLACK);
		label.text(popup.resources.getString("globalZoom"));
		labelPanel.text(label);
		panel(labelPanel);

		PanelBuilder sliderPanel = new PanelBuilder();
		sliderPanel.width("45%");
		sliderPanel.childLayoutHorizontal();
		// false gives a horizontal slider.
		SliderBuilder slider = new SliderBuilder("sliderGlobalZoom" + popup.cameraIndex, false);
		slider.height(22*net.ZaldeVel.menu.UiScale.scale + "px");
		// 100 is the stored zoom 1.0; the range reaches above it, up to twice that zoom.
		slider.min(50f);
		slider.max(200f);
		slider.initial(100f);
		slider.stepSize(1f);
		slider.buttonStepSize(5f);
		sliderPanel.control(slider);
		panel(sliderPanel);

		PanelBuilder valuePanel = new PanelBuilder();
		valuePanel.width("25%");
		valuePanel.childLayoutHorizontal();
		// Right padding only, so the right-aligned value keeps 10 scaled px from the row's edge.
		valuePanel.paddingRight(10*net.ZaldeVel.menu.UiScale.scale + "px");
		TextBuilder value = new TextBuilder("sliderGlobalZoomValue" + popup.cameraIndex);
		value.height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		value.width("100%");
		value.font(FontManager.getInstance().getFontName());
		value.textHAlignRight();
		value.color(Color.BLACK);
		// "100%" matches the slider's initial 100 until SliderZoomListener first updates it.
		value.text("100%");
		valuePanel.text(value);
		panel(valuePanel);
	}
}
