/*
 * Carries whether the network is usable; the value can change after construction.
 */
package com.wo.zhuan.event;

public class NetworkState {
	/**
	* 描述：网络状态是否可用
	*/
	private boolean netUsable;
	
	public NetworkState(boolean netUsable){
		this.netUsable = netUsable;
	}
	
	public boolean getNetUsable(){
		return this.netUsable;
	}
	
	public void setNetUsable(boolean netUsable){
		this.netUsable = netUsable;
	}

}
