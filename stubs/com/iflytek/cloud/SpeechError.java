// Stand-in for the iFlytek speech SDK (not served by any registry): a speech error (never given).
package com.iflytek.cloud;

public class SpeechError {
}
