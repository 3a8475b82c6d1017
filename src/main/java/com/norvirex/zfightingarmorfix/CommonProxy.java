/*
 * Server-side proxy whose initialize does nothing; the client proxy overrides it.
 */
package com.norvirex.zfightingarmorfix;

public class CommonProxy {
	public void initialize() {}
}
