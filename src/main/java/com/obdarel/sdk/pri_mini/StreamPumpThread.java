/*
 * Copies an input stream into a shared byte buffer in chunks of up to 1024 bytes. Each chunk is
 * written under the lock on owner.c, and threads waiting on owner.b are woken after it. At the end
 * of the stream the thread appends the marker :RET=EOF and wakes them once more, while an
 * exception ends the thread without the marker.
 */
package com.obdarel.sdk.pri_mini;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class StreamPumpThread extends Thread
{
	public final com.facebook.accountkit.internal.v_2 owner;
	public final InputStream input;
	public final ByteArrayOutputStream output;

	public StreamPumpThread(com.facebook.accountkit.internal.v_2 sS, String name, InputStream iStream, ByteArrayOutputStream bArrayStream) {
		super(name);
		this.owner = sS;
		this.input = iStream;
		this.output = bArrayStream;
	}

	public final void run()
	{
		try {
			byte[] tmp = new byte[1024];
			//循环读出input 写入output 直到流结束 每次读 1024
			while (true) {
				int len = this.input.read(tmp);
				//流结束 退出循环
				if (len < 0) {
					break;
				}

				// A zero-length read writes nothing and sends no wakeup.
				if (len > 0) {
					synchronized (this.owner.c) {
						this.output.write(tmp, 0, len);
						this.output.flush();
					}

					synchronized (this.owner.b) {
						this.owner.b.notifyAll();
					}
				}
			}

			synchronized (this.owner.c) {
				byte[] tmp1 = ":RET=EOF".getBytes();
				this.output.write(tmp1);
				this.output.flush();
			}

			synchronized (this.owner.b) {
				this.owner.b.notifyAll();
				return;
			}
		} catch (Exception e) {
			return;
		}
	}
}
