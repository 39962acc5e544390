/*
 * Stand-in for com.captiveimagination.jgn.message.Message of the JGN networking library, which
 * is not available. Only the message type is kept: the project's own code in
 * net.ZaldeVel.network sends messages as serialized objects.
 */
package com.captiveimagination.jgn.message;

import java.io.Serializable;

/**
 * Base of every message; messages go over the wire by Java serialization.
 */
public abstract class Message implements Serializable
{
	public Message()
	{
	}
}
