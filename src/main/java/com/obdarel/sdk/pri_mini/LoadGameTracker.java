/*
 * Collects timed loading steps into a JSON array and sends them once with a load-game request.
 * recordStep appends the step, percent, extra and the milliseconds since the previous step.
 * finishLoadGame attaches the array under "loadGame", submits the request and then drops it, so
 * later calls do nothing.
 */
package com.obdarel.sdk.pri_mini;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadGameTracker {
	public Object request;
	public Object steps;
	public long lastStepTime;

	public LoadGameTracker(String gameId, String roleId) {
		this.request = new gamereport.LoadGameRequest(gameId, roleId);
		this.steps = new JSONArray();
		// Uses System.nanoTime, so the gaps between steps are not affected by wall-clock changes.
		this.lastStepTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
	}

	public final void finishLoadGame()
	{
		if ((gamereport.LoadGameRequest)this.request == null) {
			return;
		}

		// Only the first switch to loadGameFinished gives the request a new requestId.
		if (!"loadGameFinished".equals(((gamereport.LoadGameRequest)this.request).event))
		{
			((gamereport.LoadGameRequest)this.request).setEvent("loadGameFinished");
			gamereport.LoadGameRequest loadGameRequest = (gamereport.LoadGameRequest)this.request;
			//assign a new request id
			loadGameRequest.requestId = com.blankj.utilcode.util.f_2.r(UUID.randomUUID().toString());
		}

		((gamereport.LoadGameRequest)this.request).attach((JSONArray)this.steps, "loadGame");

		//submit
		gamereport.GameRequestSubmitter.submit((gamereport.LoadGameRequest)this.request);

		this.request = null;
	}

	public final void recordStep(JSONObject jsonObject, String paramString, int paramInt) {
		if ((JSONArray)this.steps == null)
			return;

		try {
			long now = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());

			JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put("step", paramString);
			jsonObject1.put("percent", paramInt);
			jsonObject1.put("extra", jsonObject);
			// For example, a lastStepTime of 1000 and a now of 1250 give a cost_time of 250.
			jsonObject1.put("cost_time", now - this.lastStepTime);

			((JSONArray)this.steps).put(jsonObject1);

			this.lastStepTime = now;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
