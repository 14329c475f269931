package com.coremedia.iso.boxes.sampleentry;

import h.f.a.h.a;
import h.f.a.h.b;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.List;

/**
 * Combines the box methods with child-box list access (getBoxes, setBoxes, writeContainer).
 */
public abstract interface SampleEntry extends a, b
{
  public abstract void getBox(WritableByteChannel paramWritableByteChannel) throws IOException;
  
  public abstract List<a> getBoxes();
  
  public abstract <T extends a> List<T> getBoxes(Class<T> paramClass);
  
  /**
   * The boolean parameter is passed through to implementations; its meaning is not fixed here.
   */
  public abstract <T extends a> List<T> getBoxes(Class<T> paramClass, boolean paramBoolean);
  
  public abstract ByteBuffer getByteBuffer(long paramLong1, long paramLong2) throws IOException;
  
  public abstract int getDataReferenceIndex();
  
  public abstract long getOffset();
  
  public abstract b getParent();
  
  public abstract long getSize();
  
  public abstract String getType();
  
  public abstract void parse(h.i.a.a parama, ByteBuffer paramByteBuffer, long paramLong, h.f.a.b paramb) throws IOException;
  
  public abstract void setBoxes(List<a> paramList);
  
  /**
   * The data reference index is a plain int, stored and returned by implementations.
   */
  public abstract void setDataReferenceIndex(int paramInt);
  
  public abstract void setParent(b paramb);
  
  public abstract void writeContainer(WritableByteChannel paramWritableByteChannel) throws IOException;
}
