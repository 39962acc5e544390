package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;

/**
 * Screen that allows the user to select which HUD elements should be visible.
 */
public final class HudOptionsScreen extends BaseScreen implements net.ZaldeVel.scene.IasMeterListener, net.ZaldeVel.scene.KeyboardDefinitionsListener, net.ZaldeVel.scene.Active, net.ZaldeVel.scene.Visible, net.ZaldeVel.scene.RpmListener, net.ZaldeVel.scene.SideMeterListener, net.ZaldeVel.scene.SimpleHudListener, net.ZaldeVel.scene.SlipMeterListener, 
net.ZaldeVel.scene.MenuHudAfterglowListener, net.ZaldeVel.scene.SpeedmeterListener, net.ZaldeVel.scene.StallMeterListener, net.ZaldeVel.scene.StatusLineListener, net.ZaldeVel.scene.Sticks4in1Listener, net.ZaldeVel.scene.SticksListener, net.ZaldeVel.scene.ControllerNameListener, net.ZaldeVel.scene.FlightModeListener, net.ZaldeVel.scene.FlightAltimeterListener, net.ZaldeVel.scene.FlightSpeedmeterListener, 
net.ZaldeVel.scene.TimerListener, net.ZaldeVel.scene.VariometerListener, net.ZaldeVel.scene.WindMeterListener, net.ZaldeVel.scene.MenuHudHeightListener, net.ZaldeVel.scene.MenuHudPositionListener, net.ZaldeVel.scene.AltimeterListener, net.ZaldeVel.scene.DetailDisplayListener, net.ZaldeVel.scene.FlapsListener, net.ZaldeVel.scene.GmeterListener, net.ZaldeVel.scene.HudListener, net.ZaldeVel.locale.LocaleListener, MenuListener, 
net.ZaldeVel.event.EventListener {

	/** Submenu with HUD options concerning flight movement info. */
	private MenuItemList flightInfoMenu;

	/** Second-level submenu with HUD definition options concerning position of submenu text. */
	private MenuItemList menuPositionMenu;

	/** Listener for menu events in the flight-info submenu. */
	private FlightInfoListener flightinfoListener;

	/** Listener for menu events in the second-level submenu with HUD definition options concerning position of submenu text. */
	private MenuPositionListener menuPositionListener;

	/**
	 * Constructs a screen.
	 */
	public HudOptionsScreen(UiScale app, GuiHost host, Nifty nifty, Screen screen) {
		// The constructor registers this screen with the event dispatcher and with every option
		// singleton, so each option's state change calls the matching setShow... method below and
		// updates a check mark.
		super(app, host, nifty, screen);
		// add as observer for state changes:
		net.ZaldeVel.event.EventDispatcher.getInstance().addListener(this);
		// add custom options listeners:
		net.ZaldeVel.scene.ShowHudOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowSimpleHudOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowSticksOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowSticks4in1Option.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowDetailDisplayOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowStatusLineOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowWindMeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowStallMeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowSlipMeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowSideMeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowKeyboardDefinitionsOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowAltimeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowSpeedmeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowIasMeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowGmeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowVariometerOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowTimerOption.getInstance().addListener(this);
		// FlashController drives the plane-stall item (main index 12) through setVisible.
		net.ZaldeVel.scene.FlashController.getInstance().setCallback(this);

		net.ZaldeVel.scene.ShowFlapsOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowRpmOption.getInstance().addListener(this);

		// ShakeController drives the pitch item (flight-info index 1) through setActive.
		net.ZaldeVel.scene.ShakeController.getInstance().setListener(this);

		net.ZaldeVel.scene.ShowFlightAltimeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowFlightModeOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ShowFlightSpeedmeterOption.getInstance().addListener(this);
		net.ZaldeVel.scene.ControllerNameOption.getInstance().addListener(this);
		net.ZaldeVel.scene.MenuHudPositionOption.getInstance().addListener(this);
		net.ZaldeVel.scene.MenuHudAfterglowOption.getInstance().addListener(this);
		net.ZaldeVel.scene.MenuHudHeightOption.getInstance().addListener(this);
	}


	@Override
	public void fillMenuItems() {
		// Labels are assigned by index, so the indices here must match the order of entries built
		// in createMenu. Index 17 is the separator and gets no text.
		localizer = net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer();
		menuItems.setItemText(0,  localizer.getString("showHUD"));
		menuItems.setItemText(1,  localizer.getString("showSimpleHUD"));
		menuItems.setItemText(2,  localizer.getString("showSticks"));
		menuItems.setItemText(3,  localizer.getString("showAltimeter"));
		menuItems.setItemText(4,  localizer.getString("showIASmeter"));
		menuItems.setItemText(5,  localizer.getString("showSpeedmeter"));
		menuItems.setItemText(6,  localizer.getString("showVariometer"));
		menuItems.setItemText(7,  localizer.getString("showGmeter"));
		menuItems.setItemText(8,  localizer.getString("showStallMeter"));
		menuItems.setItemText(9,  localizer.getString("showSlipMeter"));
		menuItems.setItemText(10, localizer.getString("showSideMeter"));
		menuItems.setItemText(11, localizer.getString("showWindMeter"));
		menuItems.setItemText(12, localizer.getString("showPlaneStall"));
		menuItems.setItemText(13, localizer.getString("showFlaps"));
		// The 4in1 label reuses the sticks text with a fixed suffix, so no separate locale key is
		// needed.
		menuItems.setItemText(14, (new StringBuilder()).append(localizer.getString("showSticks")).append(" (4in1)").toString());
		// submenus:
		menuItems.setItemText(15, localizer.getString("menuTextHuds"));
		// Submenu labels are assigned in the same order as the items handled by
		// FlightInfoListener.applyOption.
		flightInfoMenu.setItemText(0, localizer.getString("showRpm"));
		flightInfoMenu.setItemText(1, localizer.getString("showPitch"));
		flightInfoMenu.setItemText(2, localizer.getString("showAltimeter"));
		flightInfoMenu.setItemText(3, localizer.getString("showSpeedmeter"));
		flightInfoMenu.setItemText(4, localizer.getString("showFlightMode"));
		menuItems.setItemText(16, localizer.getString("menuPositionHuds"));
		// These labels must stay in the same order as the items handled by
		// MenuPositionListener.applyOption.
		menuPositionMenu.setItemText(0, localizer.getString("menuHUDPosition"));
		menuPositionMenu.setItemText(1, localizer.getString("menuHUDPositionAfterglow"));
		menuPositionMenu.setItemText(2, localizer.getString("menuHUDHeight"));
		menuItems.setItemText(18, localizer.getString("controllerName"));
		menuItems.setItemText(19, localizer.getString("showDetailDisplay"));
		menuItems.setItemText(20, localizer.getString("showStatusLine"));
		menuItems.setItemText(21, localizer.getString("showKeyboardDefinitions"));
		menuItems.setItemText(22, localizer.getString("showTimer"));
	}


	/**
	 * This builds the menu layout: main indices 0 to 14 are toggle items, 15 and 16 open submenus,
	 * 17 is a separator, and 18 to 22 are further toggle items. The labels are filled in later by
	 * fillMenuItems.
	 */
	@Override
	protected void createMenu() {
		// create controls
		menuItems = new MenuItemList(nifty, screen, false, this);

		// create dummy entries for menu items (one for each)
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);

		// The submenu computes its own width through FlightInfoSizeProvider instead of through
		// this screen.
		flightInfoMenu = new MenuItemList(nifty, screen, false, new FlightInfoSizeProvider(this));
		flightInfoMenu.addItem("", true, null, true, false);
		flightInfoMenu.addItem("", true, null, true, false);
		flightInfoMenu.addItem("", true, null, true, false);
		flightInfoMenu.addItem("", true, null, true, false);
		flightInfoMenu.addItem("", true, null, true, false);
		flightinfoListener = new FlightInfoListener(this);
		flightInfoMenu.addListener(flightinfoListener);
		// This entry takes main index 15, which is the reason applySetting has no branch for 15.
		menuItems.addItem("", true, flightInfoMenu);

		menuPositionMenu = new MenuItemList(nifty, screen, false, new MenuPositionSizeProvider(this));
		menuPositionMenu.addItem("", true, null, true, false);
		menuPositionMenu.addItem("", true, null, true, false);
		menuPositionMenu.addItem("", true, null, true, false);
		menuPositionListener = new MenuPositionListener(this);
		menuPositionMenu.addListener(menuPositionListener);
		// This entry takes main index 16.
		menuItems.addItem("", true, menuPositionMenu);

		// add separator and further items
		menuItems.addItem("-----------------", false, null);
		// These five items take main indices 18 to 22, directly after the separator at 17.
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);
		menuItems.addItem("", true, null, true, false);

		// The listener is set only after all entries exist, so enable and disable callbacks reach
		// applySetting with final indices.
		menuItems.addListener(this);
	}


	/**
	 * Callback from menu when user clicked on item.
	 * @param  index  Index of selected item.
	 */
	@Override
	public void onItemClicked(int index) { }


	/**
	 * This maps a main-menu index to its option singleton. Indices with no branch, such as the
	 * submenus and the separator (15 to 17) or any out-of-range value, are ignored. The option
	 * then notifies its listeners, so the check mark is updated through the setShow... callbacks.
	 */
	private static void applySetting(int index, boolean add) {
		if (index == 0) {
			if (add) {
				net.ZaldeVel.scene.ShowHudOption.getInstance().enable();
			} else {
				net.ZaldeVel.scene.ShowHudOption.getInstance().disable();
			}
		}

		else 
			if (index == 1) {
				if (add) {
					net.ZaldeVel.scene.ShowSimpleHudOption.getInstance().enable();
				} else {
					net.ZaldeVel.scene.ShowSimpleHudOption.getInstance().disable();
				}
			}

			else 
				if (index == 2) {
					if (add) {
						net.ZaldeVel.scene.ShowSticksOption.getInstance().enable();
					} else {
						net.ZaldeVel.scene.ShowSticksOption.getInstance().disable();
					}
				}

				else 
					if (index == 3) {
						if (add) {
							net.ZaldeVel.scene.ShowAltimeterOption.getInstance().enable();
						} else {
							net.ZaldeVel.scene.ShowAltimeterOption.getInstance().disable();
						}
					}

					else 
						if (index == 4) {
							if (add) {
								net.ZaldeVel.scene.ShowIasMeterOption.getInstance().enable();
							} else {
								net.ZaldeVel.scene.ShowIasMeterOption.getInstance().disable();
							}
						}

						else 
							if (index == 5) {
								if (add) {
									net.ZaldeVel.scene.ShowSpeedmeterOption.getInstance().enable();
								} else {
									net.ZaldeVel.scene.ShowSpeedmeterOption.getInstance().disable();
								}
							}

							else 
								if (index == 6) {
									if (add) {
										net.ZaldeVel.scene.ShowVariometerOption.getInstance().enable();
									} else {
										net.ZaldeVel.scene.ShowVariometerOption.getInstance().disable();
									}
								}

								else 
									if (index == 7) {
										if (add) {
											net.ZaldeVel.scene.ShowGmeterOption.getInstance().enable();
										} else {
											net.ZaldeVel.scene.ShowGmeterOption.getInstance().disable();
										}
									}

									else 
										if (index == 8) {
											if (add) {
												net.ZaldeVel.scene.ShowStallMeterOption.getInstance().enable();
											} else {
												net.ZaldeVel.scene.ShowStallMeterOption.getInstance().disable();
											}
										}

										else 
											if (index == 9) {
												if (add) {
													net.ZaldeVel.scene.ShowSlipMeterOption.getInstance().enable();
												} else {
													net.ZaldeVel.scene.ShowSlipMeterOption.getInstance().disable();
												}
											}

											else 
												if (index == 10) {
													if (add) {
														net.ZaldeVel.scene.ShowSideMeterOption.getInstance().enable();
													} else {
														net.ZaldeVel.scene.ShowSideMeterOption.getInstance().disable();
													}
												}

												else 
													if (index == 11) {
														if (add) {
															net.ZaldeVel.scene.ShowWindMeterOption.getInstance().enable();
														} else {
															net.ZaldeVel.scene.ShowWindMeterOption.getInstance().disable();
														}
													}

													else 
														if (index == 12) {
															if (add) {
																net.ZaldeVel.scene.FlashController.requestStart();
															} else {
																net.ZaldeVel.scene.FlashController.requestStop();
															}
														}

														else 
															if (index == 13) {
																if (add) {
																	net.ZaldeVel.scene.ShowFlapsOption.getInstance().enable();
																} else {
																	net.ZaldeVel.scene.ShowFlapsOption.getInstance().disable();
																}
															}

															else 
																if (index == 14) {
																	if (add) {
																		net.ZaldeVel.scene.ShowSticks4in1Option.getInstance().enable();
																	} else {
																		net.ZaldeVel.scene.ShowSticks4in1Option.getInstance().disable();
																	}
																}

																else
																	if (index == 18) {
																		if (add) {
																			net.ZaldeVel.scene.ControllerNameOption.getInstance().enable();
																		} else {
																			net.ZaldeVel.scene.ControllerNameOption.getInstance().disable();
																		}
																	}

																	else 
																		if (index == 19) {
																			if (add) {
																				net.ZaldeVel.scene.ShowDetailDisplayOption.getInstance().enable();
																			} else {
																				net.ZaldeVel.scene.ShowDetailDisplayOption.getInstance().disable();
																			}
																		}

																		else 
																			if (index == 20) {
																				// change setting:
																				if (add) {
																					net.ZaldeVel.scene.ShowStatusLineOption.getInstance().enable();
																					// Enabling the status line also refreshes the sound
																					// system. Disabling it does not.
																					net.ZaldeVel.sound.SoundSystem.getInstance().refresh();
																				} else {
																					net.ZaldeVel.scene.ShowStatusLineOption.getInstance().disable();
																				}
																			}

																			else 
																				if (index == 21) {
																					// change setting
																					if (add) {
																						net.ZaldeVel.scene.ShowKeyboardDefinitionsOption.getInstance().enable();
																					} else {
																						net.ZaldeVel.scene.ShowKeyboardDefinitionsOption.getInstance().disable();
																					}
																				}

																				else 
																					if (index == 22) {
																						// change setting
																						if (add) {
																							net.ZaldeVel.scene.ShowTimerOption.getInstance().enable();
																						} else {
																							net.ZaldeVel.scene.ShowTimerOption.getInstance().disable();
																						}
																					}

																					else
																						if (index == 23) {
																							// change setting
																							if (add) {
																								net.ZaldeVel.scene.ShowUnusedOption.getInstance().enable();
																							} else {
																								net.ZaldeVel.scene.ShowUnusedOption.getInstance().disable();
																							}
																						}
	}


	/**
	 * Enables a setting.
	 * @param  index  Index of item representing the setting.
	 */
	@Override
	public void enableOption(int index) {
		// Menu check state goes into the option singleton; the singleton reports back through the
		// listener callbacks.
		applySetting(index, true);
	}


	/**
	 * Disables a setting.
	 * @param  index  Index of item representing the setting.
	 */
	@Override
	public void disableOption(int index) {
		applySetting(index, false);
	}

	// State change handler -----------------------------------------------------

	/**
	 * Called when a state event is dispatched.
	 * @param  evt  Event representing state change.
	 */
	@Override
	public void onEvent(net.ZaldeVel.event.Event evt) { }


	@Override
	public void setShowSticks(boolean state) {
		// The index must match the position of the sticks item in createMenu and
		// fillMenuItems.
		menuItems.setItemChecked(2, state);
	}


	@Override
	public void setShowAltimeter(boolean state) {
		menuItems.setItemChecked(3, state);
	}


	@Override
	public void setShowIasMeter(boolean state) {
		menuItems.setItemChecked(4, state);
	}


	@Override
	public void setShowSpeedmeter(boolean state) {
		menuItems.setItemChecked(5, state);
	}


	@Override
	public void setShowVariometer(boolean state) {
		menuItems.setItemChecked(6, state);
	}


	@Override
	public void setShowGmeter(boolean state) {
		menuItems.setItemChecked(7, state);
	}


	@Override
	public void setShowStallMeter(boolean state) {
		menuItems.setItemChecked(8, state);
	}


	@Override
	public void setShowSlipMeter(boolean state) {
		menuItems.setItemChecked(9, state);
	}


	@Override
	public void setShowSideMeter(boolean state) {
		menuItems.setItemChecked(10, state);
	}


	@Override
	public void setShowWindMeter(boolean state) {
		menuItems.setItemChecked(11, state);
	}

	// Computation and callbacks for determining dimensions of submenu items ----

	/**
	 * Determines the maximum width of all items representing HUD options.
	 * @return  The computed width, in pixels.
	 */
	@Override
	public int computeMaxWidth() {
		// fetch current localizer
		localizer = net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer();
		// get array with options strings:
		String[] options = new String[20];
		// The array order differs from the menu order, but only the maximum width is used, so the
		// order has no effect on the result.
		options[0] = localizer.getString("showHUD").trim();
		options[1] = localizer.getString("showSimpleHUD").trim();
		options[2] = localizer.getString("showSticks").trim();
		options[3] = localizer.getString("showAltimeter").trim();
		options[4] = localizer.getString("showIASmeter").trim();
		options[5] = localizer.getString("showSpeedmeter").trim();
		options[6] = localizer.getString("showGmeter").trim();
		options[7] = localizer.getString("showVariometer").trim();
		options[8] = localizer.getString("showStallMeter").trim();
		options[9] = localizer.getString("showSlipMeter").trim();
		options[10] = localizer.getString("showSideMeter").trim();
		options[11] = localizer.getString("showWindMeter").trim();
		options[12] = localizer.getString("showDetailDisplay").trim();
		options[13] = localizer.getString("showStatusLine").trim();
		options[14] = localizer.getString("showPlaneStall").trim();
		// The plane-stall text appears twice. The submenu labels and controller name are not
		// measured here.
		options[15] = localizer.getString("showPlaneStall").trim();
		options[16] = localizer.getString("showFlaps").trim();
		options[17] = (new StringBuilder()).append(localizer.getString("showSticks").trim()).append(" (4in1)").toString();
		options[18] = localizer.getString("showKeyboardDefinitions").trim();
		options[19] = localizer.getString("showTimer").trim();

		// determine width of longest text
		float maxWidth = 100.0F;

		for (int i = 0; i < 20; i++) {
			float curWidth = FontManager.getInstance().measureWidth(options[i]);
			// check for new maximum:
			if (curWidth > maxWidth) {
				maxWidth = curWidth;
			}
		}
		// return width of longest text, with a small margin
		return (int) (Math.ceil(maxWidth) * 1.2F);
	}

	@Override
	public void setShowKeyboardDefinitions(boolean state) {
		menuItems.setItemChecked(21, state);
	}


	@Override
	public void setShowControllerName(boolean state) {
		menuItems.setItemChecked(18, state);
	}


	@Override
	public void setShowDetailDisplay(boolean state) {
		menuItems.setItemChecked(19, state);
	}


	@Override
	public void setShowStatusLine(boolean state) {
		menuItems.setItemChecked(20, state);
	}


	/**
	 * Notifies the menu that the timer should be shown, or not.
	 * @param  show  {@code false} iff the timer should be hidden.
	 */
	@Override
	public void setShowTimer(boolean show) {
		menuItems.setItemChecked(22, show);
	}


	/**
	 * Notifies the menu that the full HUD should be shown, or not.
	 * @param  show  {@code false} iff the HUD should be hidden.
	 */
	@Override
	public void setShowHud(boolean show) {
		menuItems.setItemChecked(0, show);
	}


	/**
	 * Notifies the menu that the simple HUD should be shown, or not.
	 * @param  show  {@code false} iff the simple HUD should be hidden.
	 */
	@Override
	public void setShowSimpleHud(boolean show) {
		menuItems.setItemChecked(1, show);
	}


	/**
	 * Notifies the menu whether the plane stall display is shown, or not.
	 * @param  show  {@code false} iff the plane stall display should be hidden.
	 */
	@Override
	public void setVisible(boolean show) {
		// setVisible comes from the Visible interface and is called by FlashController for the
		// plane-stall item.
		menuItems.setItemChecked(12, show);
	}


	/**
	 * Notifies the menu about the visibility of the flaps indicator.
	 * @param  show  {@code false} iff the flap indicator should not be shown.
	 */
	@Override
	public void setShowFlaps(boolean show) {
		menuItems.setItemChecked(13, show);
	}


	/**
	 * Notifies the menu about the visibility of the sticks in 4in1 mode.
	 * @param  show  {@code false} iff the 4in1 sticks should not be shown.
	 */
	@Override
	public void setShowSticks4in1(boolean show) {
		menuItems.setItemChecked(14, show);
	}


	/**
	 * setActive comes from the Active interface and is called by ShakeController.
	 */
	@Override
	// this is the Pitch option
	public void setActive(boolean state) {
		flightInfoMenu.setItemChecked(1, state);
	}


	/**
	 * Notifies the menu about the visibility of the rpm display.
	 * @param  show  {@code false} iff the rpm display should be hidden.
	 */
	@Override
	public void setShowRpm(boolean show) {
		flightInfoMenu.setItemChecked(0, show);
	}


	/**
	 * Notifies the HUD-options menu about the visibility of speed meter.
	 * @param  show  {@code false} iff the meter should be hidden.
	 */
	@Override
	public void setShowFlightSpeedmeter(boolean show) {
		flightInfoMenu.setItemChecked(3, show);
	}


	/**
	 * Notifies the HUD-options menu about the visibility of altimeter.
	 * @param  show  {@code false} iff the meter should be hidden.
	 */
	@Override
	public void setShowFlightAltimeter(boolean show) {
		flightInfoMenu.setItemChecked(2, show);
	}


	/**
	 * Notifies the HUD-options menu of whether the current flight mode should be shown.
	 * @param  show  If {@code false}, the current flight mode should be hidden.
	 */
	@Override
	public void setShowFlightMode(boolean show) {
		flightInfoMenu.setItemChecked(4, show);
	}


	/**
	 * Notifies the HUD-options menu of the state of the HUD position option.
	 * @param  show  State of the option.
	 */
	@Override
	public void setMenuHudPosition(boolean show) {
		menuPositionMenu.setItemChecked(0, show);
	}


	/**
	 * Notifies the HUD-options menu of the state of the HUD position afterglow option.
	 * @param  show  State of the option.
	 */
	@Override
	public void setMenuHudAfterglow(boolean show) {
		menuPositionMenu.setItemChecked(1, show);
	}


	/**
	 * Notifies the HUD-options menu of the state of the HUD height option.
	 * @param  show  State of the option.
	 */
	@Override
	public void setMenuHudHeight(boolean show) {
		menuPositionMenu.setItemChecked(2, show);
	}
}
