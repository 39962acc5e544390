package net.ZaldeVel.controller;

import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.controller.StandIn.host;
import static net.ZaldeVel.controller.StandIn.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.buttonassign.SettingsPopup;
import net.ZaldeVel.config.ControllerConfig;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.ControllerNameOption;

import org.junit.jupiter.api.Test;

/**
 * A VBar peer on this machine (loopback only) identifies, is answered, and its data packets move
 * the axes; a packet from another address is ignored; when it falls silent the client switches
 * back to the stick.
 */
class VBarTest
{
	/**
	 * The peer and the client both use loopback only; the client listens on port 1025.
	 */
	static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

	/** A packet of the VBar protocol: id 0x8C51, net 1, the command and its bytes. */
	static byte[] packet(int command, byte... data)
	{
		byte[] bytes = new byte[4 + data.length];
		bytes[0] = 0x51;
		bytes[1] = (byte) 0x8C;
		bytes[2] = 1;
		bytes[3] = (byte) command;
		System.arraycopy(data, 0, bytes, 4, data.length);
		return bytes;
	}

	/** Data: no buttons, then the ten axes (Aileron, Elevator, Rudder, Pitch, ...) as little-endian 16 bits. */
	static byte[] data(int... axes)
	{
		// 24 bytes: 4 bytes of buttons, then ten axes of 2 bytes each. Axes not given stay 0.
		byte[] data = new byte[24];
		for (int i = 0; i < axes.length; i++)
		{
			data[4 + 2 * i] = (byte) axes[i];
			data[5 + 2 * i] = (byte) (axes[i] >> 8);
		}
		return packet(1, data);
	}

	static void send(DatagramSocket from, byte[] bytes) throws Exception
	{
		from.send(new DatagramPacket(bytes, bytes.length, LOOPBACK, 1025));
	}

	/** The global settings' VBar box ticked and OK pressed, as the user does; the restart message closed. */
	static void enableVBar() throws Exception
	{
		SettingsPopup settings = onRender(() -> new SettingsPopup(host()));
		onRender(() -> {
			Element popup = host().getNifty().getTopMostPopup();
			popup.findNiftyControl("checkBoxVBarTouch", CheckBox.class).setChecked(true);
			popup.findNiftyControl("globalButtonOk", Button.class).activate();
			return null;
		});
		// The settings' OK brings up a restart message, which is closed here.
		onRender(() -> { NiftyManager.getInstance().unregister(host().getNifty().getTopMostPopup().getId()); return null; });
		assertNotNull(settings);
	}

	@Test
	void aPeerIdentifiesFliesAndFallsSilent() throws Exception
	{
		host();
		enableVBar();
		// The client started again: its controllers are looked for anew
		ControllerManager input = onRender(() -> new ControllerManager(host()));
		assertEquals("VControl", input.getControllerName());

		try (DatagramSocket peer = new DatagramSocket(new InetSocketAddress(LOOPBACK, 1026));
				DatagramSocket stranger = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), 0)))
		{
			peer.setSoTimeout(5000);
			byte[] name = "TestBar".getBytes(StandardCharsets.US_ASCII);
			byte[] identify = new byte[5 + name.length];
			identify[0] = 0x78;
			identify[1] = 0x56;
			identify[2] = 0x34;
			identify[3] = 0x12;
			identify[4] = (byte) name.length;
			System.arraycopy(name, 0, identify, 5, name.length);
			send(peer, packet(2, identify));
			DatagramPacket reply = new DatagramPacket(new byte[10], 10);
			peer.receive(reply);
			assertArrayEquals(new byte[] { 0x51, (byte) 0x8C, 1, 3, 1 }, java.util.Arrays.copyOf(reply.getData(), 5));

			waitFor(() -> { input.update(); return input.getControllerId().equals("12345678_TestBar"); });
			assertEquals("TestBar (12345678)", input.getControllerName());
			assertEquals("TestBar (12345678)", ControllerNameOption.getInstance().getControllerName());
			ControllerConfig file = new ControllerConfig(AssetHub.getConfigDirectory() + "12345678_TestBar.xml", true);
			assertEquals("Aileron", file.get("Roll"));
			// The defaults scale by 6.25E-4 = 1/1600, 1600 steps either side of a center of 2048.
			assertEquals("6.25E-4", file.get("ServoPlusPitch"));
			assertEquals("false", file.get("MomentaryButton14"));

			// Roll (3648 − 2048)/1600 = 1, nick 0, yaw (448 − 2048)/1600 = -1 inverted to 1, pitch
			// (2848 − 2048)/1600 = 0.5.
			send(peer, data(3648, 2048, 448, 2848));
			waitFor(() -> { input.update(); return input.getRoll() == 1; });
			assertEquals(0, input.getNick());
			assertEquals(1, input.getYaw(), "yaw is inverted");
			assertEquals(0.5f, input.getPitch());

			send(stranger, data(2048, 2048, 2048, 2048));
			// The pause gives the stranger's packet time to arrive before the roll is checked.
			Thread.sleep(300);
			onRender(() -> { input.update(); return null; });
			assertEquals(1, input.getRoll(), "from another address");

			// 501 updates without a packet go past the silence the client allows. On the next
			// update it goes back to the stick.
			onRender(() -> { for (int i = 0; i < 501; i++) input.update(); return null; });
			onRender(() -> { input.update(); return null; });
			assertEquals("VControl", input.getControllerName());
		}
		finally
		{
			// Every popup left open is closed, so later tests start with none.
			while (onRender(() -> NiftyManager.getInstance().isActive()))
				onRender(() -> { NiftyManager.getInstance().unregister(host().getNifty().getTopMostPopup().getId()); return null; });
		}
	}
}
