/*
 * Declares an empty response class with no members or behaviour.
 */
package com.obvivex.yjrsdk.response;

public class GetDownloadAPKInfo {
}
