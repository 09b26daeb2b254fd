package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 推荐
 */
public class Recommendation implements Serializable {

	private static final long serialVersionUID = 1L;

}
