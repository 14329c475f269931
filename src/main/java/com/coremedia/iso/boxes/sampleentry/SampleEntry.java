/*
 * Describes a sample entry as a box that is also a container of child boxes. The interface lets
 * callers parse the entry from a DataSource with a BoxParser, read and set its data reference
 * index, reach its parent and children, and write it out to a WritableByteChannel. It also reports
 * the entry's type, size and offset.
 */
package com.coremedia.iso.boxes.sampleentry;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.List;

public abstract interface SampleEntry extends Box, Container
{
  public abstract void getBox(WritableByteChannel paramWritableByteChannel) throws IOException;
  
  public abstract List<Box> getBoxes();
  
  public abstract <T extends Box> List<T> getBoxes(Class<T> paramClass);
  
  public abstract <T extends Box> List<T> getBoxes(Class<T> paramClass, boolean paramBoolean);
  
  public abstract ByteBuffer getByteBuffer(long paramLong1, long paramLong2) throws IOException;
  
  public abstract int getDataReferenceIndex();
  
  public abstract long getOffset();
  
  public abstract Container getParent();
  
  public abstract long getSize();
  
  public abstract String getType();
  
  public abstract void parse(DataSource parama, ByteBuffer paramByteBuffer, long paramLong, BoxParser paramb) throws IOException;
  
  public abstract void setBoxes(List<Box> paramList);
  
  public abstract void setDataReferenceIndex(int paramInt);
  
  public abstract void setParent(Container paramb);
  
  public abstract void writeContainer(WritableByteChannel paramWritableByteChannel) throws IOException;
}
