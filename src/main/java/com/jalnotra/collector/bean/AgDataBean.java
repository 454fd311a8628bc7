package com.jalnotra.collector.bean;

import java.io.Serializable;

/**
 * The older name of a network slot; it is an AgDataBean2.
 */
public class AgDataBean extends AgDataBean2 implements Serializable {

}
