/*
 * Listens for UDP datagrams on port 1025 on a daemon thread and decodes two commands from packets
 * whose header carries the expected id and network id. An identify command records the first
 * sender's serial, name and address, then replies to that sender on port 1026 and notifies the
 * listener. A data command from that same address fills the button mask and ten axis values.
 * Constructing a new instance closes the previous one, so only one holds the port.
 */
package net.ZaldeVel.controller;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import net.ZaldeVel.nifty.ErrorLog;

public final class VBarListener
extends Thread {
	
	private volatile boolean running;
	
	private DatagramSocket socket;
	private DatagramPacket inPacket = null;
	private DatagramPacket outPacket = null;
	private byte[] inBuffer = new byte[100];
	private byte[] outBuffer = new byte[10];
	/** Volatile: set after the id and name, so a thread that sees it also sees them */
	volatile boolean found;
	int serial;
	private String ip;
	int ipHash;
	String deviceId;
	String displayName;
	int buttonBits;
	int[] axisValues = new int[10];
	private ControllerListener listener; 
	/** The listener that holds port 1025, closed when another one starts */
	private static VBarListener open;
	
	public VBarListener(final ControllerListener call){
		listener = call;
		running = true;
		found = false;
		ErrorLog.getInstance().log("VBar listener started");
		try {
			if (open != null) {
				open.close();
			}
			// If binding fails, the exception is only logged and the thread never starts, so found
			// stays false.
			socket = new DatagramSocket(1025);
			open = this;
			InetAddress.getByName("localhost");
			this.setDaemon(true);
			this.start();
		} catch (Exception e) {
			ErrorLog.getInstance().log(e.toString());
		}
	}
	/**
	 * Stops listening and lets go of the port.
	 */
	public final void close(){
		running = false;
		socket.close();
	}
	@Override
	public final void run(){
		
		inPacket = new DatagramPacket(inBuffer, inBuffer.length);
		outPacket = new DatagramPacket(outBuffer,outBuffer.length);
		while( running ){
			try {
				// receive blocks until a packet arrives; close makes it throw, and the loop then
				// ends because running was cleared first.
				socket.receive(inPacket);

				//process packet data
				int id = (inBuffer[0] & 0xff) |((inBuffer[1] & 0xff) << 8);
				int networkId = (inBuffer[2]& 0xff);
				int command = (inBuffer[3]& 0xff);
				if (id == 35921 && networkId == 1){
					switch (command) {
						case 1: //SetData
							InetAddress sender = inPacket.getAddress();
							// A packet shorter than its buttons and ten axes is left unread.
							if (found && sender.hashCode() == ipHash
									&& sender.toString().equals(ip) && inPacket.getLength() >= 28){
								buttonBits = (inBuffer[4]& 0xff) |
										(inBuffer[5]& 0xff) << 8 |
										(inBuffer[6]& 0xff) << 16 |
										(inBuffer[7]& 0xff) << 24;
								axisValues[0] = (inBuffer[8]& 0xff) |
										(inBuffer[9]& 0xff) << 8;
								axisValues[1] = (inBuffer[10]& 0xff) |
										(inBuffer[11]& 0xff) << 8;
								axisValues[2] = (inBuffer[12]& 0xff) |
										(inBuffer[13]& 0xff) << 8;
								axisValues[3] = (inBuffer[14]& 0xff) |
										(inBuffer[15]& 0xff) << 8;
								axisValues[4] = (inBuffer[16]& 0xff) |
										(inBuffer[17]& 0xff) << 8;
								axisValues[5] = (inBuffer[18]& 0xff) |
										(inBuffer[19]& 0xff) << 8;
								axisValues[6] = (inBuffer[20]& 0xff) |
										(inBuffer[21]& 0xff) << 8;
								axisValues[7] = (inBuffer[22]& 0xff) |
										(inBuffer[23]& 0xff) << 8;
								axisValues[8] = (inBuffer[24]& 0xff) |
										(inBuffer[25]& 0xff) << 8;
								axisValues[9] = (inBuffer[26]& 0xff) |
										(inBuffer[27]& 0xff) << 8;
							}
							break;
						case 2: // identify
							// A packet shorter than its serial and name is left unanswered.
							if (inPacket.getLength() < 9 + (inBuffer[8] & 0xff)) {
								break;
							}
							int sentSerial = (inBuffer[4]& 0xff) |
									(inBuffer[5]& 0xff) << 8 |
									(inBuffer[6]& 0xff) << 16 |
									(inBuffer[7]& 0xff) << 24;
							// Only the first identify sets the serial; serial 0x1a2b with name N
							// gives deviceId 1a2b_N and displayName N (1a2b).
							if (!found){
								String vbarName = new String(inBuffer,9,inBuffer[8]);
								deviceId = Integer.toHexString(sentSerial) + "_" + 
										vbarName;
								displayName = vbarName + " (" +
										Integer.toHexString(sentSerial) + ")";
								ip = inPacket.getAddress().toString();
								ipHash = inPacket.getAddress().hashCode();
								inPacket.getAddress();
								ErrorLog.getInstance().log("VBar Touch controller found: " + deviceId);
								ErrorLog.getInstance().log("IP: " + ip);
								ErrorLog.getInstance().log("IP (hash): " + ipHash);
								found = true;
								serial = sentSerial;
							}
							// Only the recorded serial gets a reply and a switch notification;
							// other serials are logged and ignored.
							if (serial == sentSerial){
								outBuffer[0] = (byte) 0x51;
								outBuffer[1] = (byte) 0x8C;
								outBuffer[2] = (byte) 0x01;
								outBuffer[3] = (byte) 0x03;
								outBuffer[4] = (byte) 0x01;
								outPacket.setAddress(inPacket.getAddress());
								outPacket.setPort(1026);
								socket.send(outPacket);
								listener.onSwitchRequested();
								
							} else {
								ErrorLog.getInstance().log("unkonwn serial of VBar touch found: " + 
										sentSerial + ". Excpected: " + serial);
							}
							break;
						default:
							System.out.println("Unknown Command!");
							break;
					}
				}
			
			} catch (Exception e) {
				// A failure on one packet is only logged, and the loop keeps receiving while
				// running is true.
				ErrorLog.getInstance().log(e.toString());
			}
		}
	}
}
