/*
 * Interface declaring one callback that shows a message to the user.
 */
package com.gs.DataBean;

public interface AppFace {
		//UI表面呈现方法
		public void showDialog(String mag);

}
