/*
 * Callback that ReceiveServer invokes once per parsed message, on the reading thread.
 */
package com.cyletro.listener;

import com.cyletro.message.Message;

public abstract class ReceiveListener {

	public abstract void receiveMessage(Message message);
}
