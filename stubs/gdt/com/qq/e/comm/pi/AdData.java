// Stand-in for GDT's (com.qq.e) bound ad data of an express view: its pattern type.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
