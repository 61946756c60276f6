/*
 * Defines a protobuf message type Info with one repeated bytes field, data (field number 1),
 * together with its Builder and PARSER. The outer static block builds the file descriptor from an
 * embedded serialized form, takes its first message type and wraps it in an accessor table that
 * Info and Builder use for reflective access. Messages come from PARSER, which runs the stream
 * constructor, or from Builder, which copies its list before the first write and freezes it on
 * build. Serialized size and hash code are cached per instance after the first computation.
 */
package com.dalveren.apms.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Monitor {
  /**
   * Built once at class load, with no dependency descriptors; it is declared above the static
   * block, so it is already set when that block reads it.
   */
  public static Descriptors.FileDescriptor   descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
    new String[]{
      "\n\rmonitor.proto\022\004apms\"\032\n\004Info\022\022\n\004data\030\001 \003(\014R\004dataB\"\n\027com.dalveren.apms.modelB\007Monitorb\006proto3"
    },
    new Descriptors.FileDescriptor[0]
  );
  /**
   * Descriptor of Info, taken as message type 0 of the file.
   */
  public static final Descriptors.Descriptor descriptor2;

  public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static Descriptors.Descriptor getDescriptor2() {
    return descriptor2;
  }

  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return fieldAccessorTable;
  }

  static {
    descriptor2 = getDescriptor().getMessageTypes().get(0);
    // The name "Data" is resolved against Info and Builder accessors such as getDataList when
    // ensureFieldAccessorsInitialized first runs.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Data", });
  }

  public static final class Info extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final long serialVersionUID = 0L;

    public Info(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      // -1 means not yet computed; isInitialized replaces it with 1 on first call. data_ is left
      // unset here and is assigned by buildPartial.
      this.memoizedIsInitialized = ((byte) -1);
    }

    public Info() {
      this.memoizedIsInitialized = ((byte) -1);
      // Starts from the shared empty list so getters on a fresh instance, including
      // DEFAULT_INSTANCE, never see null.
      this.data_ = Collections.emptyList();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Info();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input or parseUnknownField returns false. Each
     * tag-10 record appends one ByteString to data_; every other field goes into unknownFields.
     * Example: bytes 0A 02 61 62 give tag 10, length 2, so data_ = ["ab"], then tag 0 ends the
     * loop.
     */
    public Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        // A thrown null becomes a NullPointerException, so a null registry is rejected before any
        // input is read.
        throw null;
      } else {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        boolean done = false;
        byte mutableBitField = 0;
        try {
          while (!done) {
            int tag = input.readTag();

            if (tag != 0) {
              // tag 10: field 1 (data), length-delimited
              if (tag == 10) {
                // Bit 0 records that data_ was swapped for a private ArrayList; the first record
                // replaces the shared empty list, and later records reuse that list.
                if ((mutableBitField & 0b1) == 0) {
                  this.data_ = new ArrayList<>();
                  mutableBitField |= 0b1;
                }
                this.data_.add(input.readBytes());

              } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) done = true;
            } else {
              done = true;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaching the partial message lets Builder.mergeFrom keep the records read before the
          // failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          // Runs on failure too, so the unfinished message attached to the exception already has a
          // frozen list and built unknown fields.
          if ((mutableBitField & 0b1) != 0) this.data_ = Collections.unmodifiableList(this.data_);

          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Monitor.getDescriptor2();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Monitor.getFieldAccessorTable();
      // Binds the accessor table to the Info and Builder classes on first use; later calls return
      // the same table.
      table.ensureFieldAccessorsInitialized(Monitor.Info.class, Monitor.Info.Builder.class);
      return table;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      /**
       * Bit 0 set means data is an ArrayList this builder owns; clear means data may be shared,
       * either the empty list or another message's list, and must be copied before any write.
       */
      public int bitField;

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Monitor.getFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(Monitor.Info.class, Monitor.Info.Builder.class);
        return table;
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders);
      }

      /**
       * Copies a shared list first, so the values never go into a list that a built or merged
       * message still holds.
       */
      public Builder addAllData(Iterable<? extends ByteString> values) {
        ensureDataIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.data);
        this.onChanged();
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return Monitor.getDescriptor2();
      }

      public Monitor.Info getDefaultInstanceForType() {
        return Monitor.Info.getDefaultInstance();
      }

      public Monitor.Info build() {
        Monitor.Info result = this.buildPartial();
        // Info.isInitialized, as shown, only ever caches 1 and returns true.
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public Monitor.Info buildPartial() {
        Monitor.Info result = new Monitor.Info(this);
        // A mutable list is wrapped read-only and the bit cleared, so the built message and this
        // builder share one frozen list. Example: addAllData([a]) sets the bit, buildPartial hands
        // out read-only [a], and a further addAllData copies it into a new ArrayList, so the built
        // message stays [a].
        if ((this.bitField & 0b1) != 0) {
          this.data = Collections.unmodifiableList(this.data);
          this.bitField &= ~(byte) 0b1;
        }
        result.data_ = this.data;
        this.onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

      public Builder mergeFrom(Message other) {
        // An Info takes the typed merge below; any other message goes through the reflective merge
        // in the superclass.
        if (other instanceof Monitor.Info) return this.mergeFrom(((Monitor.Info)other));
        else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Monitor.Info other) {
        // Returns at once for the default instance, since it holds no data.
        if (other == Monitor.Info.getDefaultInstance()) return this;
        else {
          if (!other.data_.isEmpty()) {
            // With an empty builder, other's list is adopted rather than copied; clearing the bit
            // makes a later write copy it instead of changing other.
            if (this.data.isEmpty()) {
              this.data = other.data_;
              this.bitField &= ~(byte) 0b1;
            } else {
              ensureDataIsMutable();
              // Appends after the existing entries, so merging A then B gives A's data followed by
              // B's.
              this.data.addAll(other.data_);
            }
            this.onChanged();
          }
          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * The partially parsed message is merged in finally even when parsing fails;
       * unwrapIOException then rethrows the underlying IOException if the parse error wrapped one.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Monitor.Info parsedMessage = null;

        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = ((Monitor.Info)e.getUnfinishedMessage());
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) this.mergeFrom(parsedMessage);
        }

        return this;
      }

      /**
       * Starts on the shared empty list with bit 0 clear, so the first write goes through
       * ensureDataIsMutable.
       */
      public List<ByteString> data = Collections.emptyList();

      public final void ensureDataIsMutable() {
        if ((this.bitField & 0b1) == 0) {
          // Copies into a new list, leaving the shared one untouched.
          this.data = new ArrayList<>(this.data);
          this.bitField |= 0b1;
        }
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
      }
    }

    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder takes the first branch of toBuilder, so this returns an empty
      // Builder.
      return Monitor.Info.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Monitor.Info prototype) {
      // Merging into an empty builder adopts the prototype's list until the first write.
      return Monitor.Info.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      // Any instance other than the default is merged into a new Builder, so the builder starts
      // with its data and unknown fields.
      return this == Monitor.Info.DEFAULT_INSTANCE ? new Monitor.Info.Builder() :
        (new Monitor.Info.Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    static {
      // Assigns the final fields declared further down; Java allows an assignment before the
      // declaration, and both are set once at class load.
      DEFAULT_INSTANCE = new Monitor.Info();
      PARSER = new AbstractParser<Monitor.Info>() {
        public Monitor.Info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          // Each call runs the stream constructor on a new instance; the inherited parseFrom
          // methods also check isInitialized on the result.
          return new Monitor.Info(input, extensionRegistry);
        }
      };
    }

    public static final int DATA_FIELD_NUMBER = 1;

    public List<ByteString> data_;

    public List<ByteString> getDataList() {
      return this.data_;
    }

    public int getDataCount() {
      return this.data_.size();
    }

    public ByteString getData(int index) {
      return this.data_.get(index);
    }

    /**
     * Cache for isInitialized: -1 unknown, 1 true, 0 false.
     */
    public byte memoizedIsInitialized;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      // Info has no required fields, so the first call caches true.
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes one tagged, length-prefixed record per element in list order, then the unknown
      // fields, matching what the stream constructor reads back.
      for (int i = 0; i < this.data_.size(); i++) output.writeBytes(1, this.data_.get(i));

      this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until first computed; the message is not changed afterwards, so the
     * cached value stays valid. Example: data ["ab", ""] gives computeBytesSizeNoTag values 3 and
     * 1, so dataSize 4, plus one tag byte each, giving 6 bytes before unknown fields.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) return size;
      size = 0;

      int dataSize = 0;
      for (int i = 0; i < this.data_.size(); i++) dataSize += CodedOutputStream.computeBytesSizeNoTag(this.data_.get(i));

      size += dataSize;

      // Tag 10 fits in one varint byte, hence exactly 1 byte per element.
      size += 1 * this.getDataList().size();
      size += this.unknownFields.getSerializedSize();

      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj) {
      if (obj == this) return true;
      // For a non-Info argument, the answer comes from the superclass equals.
      if (!(obj instanceof Monitor.Info)) return super.equals(obj);
      Monitor.Info other = ((Monitor.Info)obj);

      return ((this.getDataList().equals(other.getDataList()))) && ((this.unknownFields.equals(other.unknownFields)));
    }


    /**
     * 0 marks an uncomputed hash, so a hash that works out to exactly 0 is recomputed on every
     * call. Field number 1 and the list hash are mixed in only when data is non-empty, so an empty
     * list and a missing field hash the same.
     */
    public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) return hash;
      hash = 779;
      hash += getDescriptor().hashCode();

      if (this.getDataCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + this.getDataList().hashCode();
      }

      hash = (29 * hash) + this.unknownFields.hashCode();

      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * ByteBuffer input is wrapped in a CodedInputStream; each parseFrom overload delegates to
     * PARSER.
     */
    public static Monitor.Info parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(CodedInputStream.newInstance(data));
    }

    public static Monitor.Info parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(CodedInputStream.newInstance(data), extensionRegistry);
    }

    public static Monitor.Info parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Monitor.Info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Monitor.Info parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Monitor.Info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException rethrows an InvalidProtocolBufferException that wraps an IOException as
     * that IOException.
     */
    public static Monitor.Info parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Monitor.Info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can be read one
     * after another from one stream.
     */
    public static Monitor.Info parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Monitor.Info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Monitor.Info parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Monitor.Info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same result as newBuilder: an empty Builder.
     */
    public Builder newBuilderForType() {
      return Monitor.Info.DEFAULT_INSTANCE.toBuilder();
    }

    public Monitor.Info getDefaultInstanceForType() {
      return Monitor.Info.DEFAULT_INSTANCE;
    }

    public static final Info DEFAULT_INSTANCE;

    public static Monitor.Info getDefaultInstance() {
      return Monitor.Info.DEFAULT_INSTANCE;
    }

      /**
       * Stateless, so one instance serves all callers.
       */
      public static final Parser<Info> PARSER;

      public static Parser<Monitor.Info> parser() {
        return Monitor.Info.PARSER;
      }

      public Parser<Monitor.Info> getParserForType() {
        return Monitor.Info.PARSER;
      }
    }
  }
