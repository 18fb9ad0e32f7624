// Stand-in for the UniMP runtime's handle of an opened mini-program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();
}
