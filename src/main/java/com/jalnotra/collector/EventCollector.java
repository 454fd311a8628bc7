/*
 * Records click coordinates or the real ad size into an AdsBean2, chosen by how many int arguments
 * each call passes.
 */
package com.jalnotra.collector;

import android.view.MotionEvent;

import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.utils.AdUtils;

/**
 * event collector for click event
 **/
public class EventCollector {

	private AdsBean2 collectorData;

	public EventCollector(AdsBean2 collerBean) {
		if (collerBean != null) {
			this.collectorData = collerBean;
		} else {
			// Falls back to an empty bean so later setters never hit null, and logs a fresh
			// exception to capture the calling stack.
			collectorData = new AdsBean2();
			Exception e = new Exception("Track Log");

			AdUtils.logError("collector is Error", e);
		}
	}

	public void collectParameter(MotionEvent ev, int... para)
	{
		// With no ints, the event's coordinates are read; with exactly two, width then height; any
		// other count only logs.
		switch (para.length) {
			case 0 :
				// A null event is ignored without logging, and actions other than down or up only
				// log.
				if (ev != null	&& ev.getAction() == MotionEvent.ACTION_DOWN) {
					collectorData.setAction_down_x((int) ev.getX());
					collectorData.setAction_down_y((int) ev.getY());
				} 
				else if (ev != null	&& ev.getAction() == MotionEvent.ACTION_UP) {
					collectorData.setAction_up_x((int) ev.getX());
					collectorData.setAction_up_y((int) ev.getY());
				} 
				else if (ev != null) 
				{
					// not need collection
					AdUtils.logInfo("event not need collect");
				}
				break;


			case 2 :
				collectorData.setRealAdWidth(para[0]);
				collectorData.setRealAdHeight(para[1]);
				break;

			default :
				AdUtils.logInfo("parameter is illegal");
				break;

		}
		

	}

}
