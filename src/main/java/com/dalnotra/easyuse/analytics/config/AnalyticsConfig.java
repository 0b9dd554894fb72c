/*
 * Holder for the channel, version, user id and local tag handed to listeners at init. It has
 * getters but no setters, so its values are filled in through its Builder.
 */
package com.dalnotra.easyuse.analytics.config;

/**
 * 事件分析配置
 */
public class AnalyticsConfig {

	private String channel = null;// 分包
	private String version = null; // 版本号
	private String userId = null;// 用户ID
	private String tag = null; //本地标签

	public String getChannel() {
		return channel;
	}

	public String getVersion() {
		return version;
	}

	public String getUserId() {
		return userId;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Builder 模式构建配置
	 */
	public static class Builder {
		/**
		 * Channel defaults to no-channel when never set; user id and tag stay null unless set.
		 */
		private String channel = "no-channel";// 分包
		private String version = ""; // 版本号
		private String userId = null;// 用户ID
		private String tag = null;

		public Builder() {
		}

		public Builder setChannel(String channel) {
			this.channel = channel;
			return this;
		}

		public Builder setVersion(String version) {
			this.version = version;
			return this;
		}

		public Builder setUserId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder setTag(String tag) {
			this.tag = tag;
			return this;
		}


		public AnalyticsConfig build() {
			// Copies the current builder values into a new config, so later setter calls do not
			// change configs already built.
			AnalyticsConfig config = new AnalyticsConfig();
			config.channel = channel;
			config.version = version;
			config.userId = userId;
			config.tag = tag;
			return config;
		}
	}

}
