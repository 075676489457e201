// Stand-in for the Facebook share SDK's Sharer (not served here): only its share result.
package com.facebook.sharf;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
